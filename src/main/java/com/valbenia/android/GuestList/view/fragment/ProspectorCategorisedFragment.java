/*
 * Fragment that inflates a layout and guards a contact reset with a loading flag shared by two
 * lifecycle methods. onCreateView and onResume each set the flag true and then false. onResume
 * empties the held contact list only when the flag shows no load running.
 */
package com.valbenia.android.GuestList.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.valbenia.android.GuestList.model.ContactsModel;
import com.valbenia.android.R;

import java.util.List;

public class ProspectorCategorisedFragment extends Fragment  {

    private static final String TAG = "ProspectorCategorisedFragment";

    private View view = null;
    private List<ContactsModel.CategorizedContactModel> contactList = null;
    /*
 * To determine whether loading of contact is completed or not
 * */
    private boolean mIsLoadingContact = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saveInstanceState) {
        // Inflating with a null root means the layout's root view gets no layout parameters from
        // the container.
        view = inflater.inflate(R.layout.fragment_prospector_uncategorised, null);
        final InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mIsLoadingContact = true;

        mIsLoadingContact = false;

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the reset while a load is marked as running. The null check covers the case where
        // the list was never assigned.
        if (!mIsLoadingContact) {
            if (contactList != null) {
                contactList.clear();
            }
            mIsLoadingContact = true;
            mIsLoadingContact = false;
        }
    }
}
