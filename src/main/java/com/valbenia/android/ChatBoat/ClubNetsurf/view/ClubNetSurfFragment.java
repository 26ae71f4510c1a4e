/*
 * Loads and shows a customer's club turnover status and their phase-wise turnover rows grouped by
 * quarter, either for the customer id stored in shared preferences or for a reference number the
 * user types. The default path requests the status list, then the phase-wise list for the same id,
 * then groups the rows and builds the adapter and list header. The reference path first validates
 * the number against the stored parent id; when it is valid, it refreshes the name details and
 * runs the same status and phase-wise chain for the customer id the server returned. Retrofit
 * callbacks fill fields such as the status list, note, image path and display name, and
 * setListHeader reads them when it builds the header. Each load swaps the layout between a
 * progress wheel, the list and an empty-state message.
 */
package com.valbenia.android.ChatBoat.ClubNetsurf.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Observable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiCall;
import com.valbenia.android.ChatBoat.ClubNetsurf.WebinarServices.ClubNetsurfApiInterface;
import com.valbenia.android.ChatBoat.ClubNetsurf.adapter.PhaseWiseTOAdapter;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.APIGetCNGCustDetails;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.CngStatusModels;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.PhaseWiseToListModel;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.PhaseWiseToResponseModel;
import com.valbenia.android.ChatBoat.ClubNetsurf.model.ReferenceNoModel;
import com.valbenia.android.MyAccount.model.AccountRequest;
import com.valbenia.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Flow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClubNetSurfFragment  extends Fragment {
    private static final String TAG = "ClubNetSurfFragment";
    /**
     * Longest heading shown in full when a reference number is set; longer headings become 19
     * characters plus "..." so the result is exactly 22 characters.
     */
    private static final int MAX_HEADER_STRING_LENGTH = 22;
    private static final String TOTAL_REQUIRED_TO = "Total Required Target From ALL Teams: ";
    private static final String infomessage = "Paid Process not yet Initiated for Current Cycle";
    /**
     * Runs before onCreateView, so the reference field is still null here and hideKeyBoard's catch
     * absorbs the resulting exception.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideKeyBoard();

    }
    /**
     * Only logs; nothing in this class calls it.
     */
    public void onBackPressedCallback() {
        Log.d("DetailFragment", "the back button was pressed!");
    }
    TextView textViewEmptyText, title_txt;
    EditText editTextReferenceNo;
    ImageView toolbar_menu;
    ListView listView;
    private View headerView  = null;
    /**
     * Null means the default customer is shown; a value changes both the header heading and the
     * empty-state text to mention the reference number.
     */
    private String mReferenceNumber = null;
    /**
     * Integer customer id kept as a string: "" + getInt gives "0" when the preference is missing,
     * and it is parsed back to int for each request.
     */
    private String custiD  = null;
    private PhaseWiseTOAdapter phaseWiseTOAdapter = null;
    Button buttonSubmit;
    private View  view = null;
    /**
     * Note and banner path come only from a successful reference validation and are read by
     * setListHeader.
     */
    private String mNoteMessage = null;
    private String mImagePath = null, nameby_ref = null;
    RelativeLayout mProgressWheel, mRelativeLayoutDataAvailable;
    SharedPreferences preferences;
    /**
     * Raw phase-wise rows from the last non-empty response; initializeAdapter groups them into
     * phaseWiseToListModelArrayList.
     */
    private ArrayList<PhaseWiseToResponseModel> phaseWiseToResponseModelArrayList;
    private ArrayList<PhaseWiseToListModel> phaseWiseToListModelArrayList;
    /**
     * Each call inflates a new layout and starts both the name lookup and the default-customer
     * load. The header is not built until the phase-wise data arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preferences = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        mReferenceNumber = preferences.getString("RefNo", null);
        custiD = "" + preferences.getInt("CustId", 0);
        Log.d(TAG, "" +custiD);
        // Runs independently of the status and phase-wise chain. It sets nameby_ref, which is read
        // when the header is built, and fills a header that is already built.
        getCHGCustDetails(mReferenceNumber);
        view = inflater.inflate(R.layout.fragment_club, null);
        editTextReferenceNo = (EditText) view.findViewById(R.id.edt_frag_club_netsurf_ref_no);
        listView = (ListView) view.findViewById(R.id.list_view_phase_wise_to);
        mProgressWheel = view.findViewById(R.id.progress_wheel_layout);
        textViewEmptyText = view.findViewById(R.id.txt_data_not_available_cng);
        buttonSubmit = (Button) view.findViewById(R.id.btn_frag_club_netsurf_submit);
        mRelativeLayoutDataAvailable = view.findViewById(R.id.rel_club_netsurf_data_available);
        // Loads the default user on every view creation, because a newly inflated list view has no
        // adapter or header yet.
        fetchDataForDefaultUser(true);
        // Hides the keyboard, ignoring any failure, and then loads only for non-blank input. The
        // trimmed text becomes the new reference number through fetchData.
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editTextReferenceNo.getWindowToken(), 0);
                } catch (Exception e) {
                }
                if (!editTextReferenceNo.getText().toString().trim().isEmpty()) {
                    fetchData(editTextReferenceNo.getText().toString().trim());
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Second step of the load chain, reached only from getCNGStatus. The id arrives as a decimal
     * string built from an int, so parseInt succeeds. A non-empty list goes on to grouping and
     * display; an unsuccessful or empty response shows the empty state. A network failure only
     * shows a toast while the fragment is attached and leaves the layouts as they were.
     */
    private void getPhasewiseTO(final String custid) {
        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        AccountRequest accountRequest = new AccountRequest();
        accountRequest.setCustID(Integer.parseInt(custid));
        Call<ArrayList<PhaseWiseToResponseModel>> response = apiInterface.getPhaseWiseTo(accountRequest);
        response.enqueue(new Callback<ArrayList<PhaseWiseToResponseModel>>() {
            @Override
            public void onResponse(Call<ArrayList<PhaseWiseToResponseModel>> call, Response<ArrayList<PhaseWiseToResponseModel>> response) {
                try {
                    // An empty list is handled like an error, so initializeAdapter always receives
                    // at least one row from here.
                    if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                        phaseWiseToResponseModelArrayList = new ArrayList<>();
                        phaseWiseToResponseModelArrayList.addAll(response.body());
                        Log.d("ClubNetSurfFragment 2 ", "" + phaseWiseToResponseModelArrayList.get(0).getLeg3TO());
                        initializeAdapter(custid);
                    } else {
                        setUiForDataNotAvailable();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<PhaseWiseToResponseModel>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Replaced on each successful status response; setListHeader uses only its first entry.
     */
    private ArrayList<CngStatusModels> cngStatusModels_obj;

    /**
     * First step of the load chain. Any successful response is copied and followed by the
     * phase-wise request for the same id. An error code or a network failure shows the empty
     * state. Exceptions inside the try, including a null body reaching addAll, are swallowed
     * without changing the UI.
     */
    private void getCNGStatus(final int custid) {

        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        AccountRequest accountRequest = new AccountRequest();
        accountRequest.setCustID(custid);
        Call<ArrayList<CngStatusModels>> respons = apiInterface.getCNGStatusData(accountRequest);
        respons.enqueue(new Callback<ArrayList<CngStatusModels>>() {
            @Override
            public void onResponse(Call<ArrayList<CngStatusModels>> call, Response<ArrayList<CngStatusModels>> respons) {
                try {
                    if (respons.isSuccessful()) {
                        cngStatusModels_obj = new ArrayList<>();
                        cngStatusModels_obj.addAll(respons.body());
                        getPhasewiseTO("" + custid);
                    } else {
                        setUiForDataNotAvailable();
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<ArrayList<CngStatusModels>> call, Throwable t) {
                setUiForDataNotAvailable();
            }
        });

    }

    private Observable<ArrayList<PhaseWiseToResponseModel>> phasewiseToObservable;
    private Observable<ArrayList<CngStatusModels>> cngStatusObservable;
    private Observable<List<ReferenceNoModel>> referenceResponseObservable;

    private Flow.Subscription subscription;

    /**
     * Validates mReferenceNumber for the stored parent id, so callers must set the field first, as
     * fetchData does. A valid first entry starts the load chain for the customer id the server
     * returned. Otherwise it shows the server's info message in a dialog and the empty state.
     */
    private void isValidReferenceNo() {

        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        ReferenceNoModel.Request accountRequest = new ReferenceNoModel.Request();
        accountRequest.setParentCustId(custiD);
        accountRequest.setReferenceNo(mReferenceNumber);
        Call<ArrayList<ReferenceNoModel.Response>> respons = apiInterface.validateReferanse(accountRequest);

        respons.enqueue(new Callback<ArrayList<ReferenceNoModel.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<ReferenceNoModel.Response>> call, Response<ArrayList<ReferenceNoModel.Response>> respons) {
                try{
                        if (respons.isSuccessful()) {
                            ArrayList<ReferenceNoModel.Response> array_list = respons.body();
                            boolean isDataAvailable = false;
                            // An empty list throws here; the catch below turns that into the empty
                            // state.
                            ReferenceNoModel.Response response = array_list.get(0);
                            // A custId of 0 or less, or an isValid of -1, counts as an invalid
                            // reference.
                            if (response != null && response.getCustId() > 0 && response.getIsValid() != -1) {
                                mNoteMessage = response.getTOUpdateStatus();
                                mImagePath = response.getImagepath();
                                // Requests the name details again for the new reference number,
                                // replacing the name loaded for the stored number in onCreateView.
                                getCHGCustDetails(mReferenceNumber);
                                // The chain continues with the id of the referenced customer, not
                                // the parent id used for validation.
                                getCNGStatus(response.getCustId());
                                isDataAvailable = true;
                            } else {

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setMessage("" + response.getInfoMessage());
                                builder.setCancelable(true);
                                // The only button just dismisses the dialog; the empty state below
                                // is shown either way.
                                builder.setPositiveButton(
                                        "Yes",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                AlertDialog alert11 = builder.create();
                                alert11.show();
                                if (response != null) {
                                    String dd = response.getInfoMessage();
                                }
                            }
                            if (!isDataAvailable) {
                                setUiForDataNotAvailable();
                            }
                        } else {
                            setUiForDataNotAvailable();
                        }

                }catch (Exception e){
                    setUiForDataNotAvailable();
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ReferenceNoModel.Response>> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * nameby_ref is cleared on each call and set only when the first entry has a custId above 0.
     * A name "A" with club "Silver" gives "A CN Club :Silver".
     */
    private void getCHGCustDetails(String reno) {

        ClubNetsurfApiInterface apiInterface = ClubNetsurfApiCall.getPhaseWiseClub().create(ClubNetsurfApiInterface.class);
        APIGetCNGCustDetails.Request accountRequest = new APIGetCNGCustDetails.Request();
        accountRequest.setCustNo(reno);
        // Cleared before the request, so a failed or invalid lookup leaves the header name blank
        // rather than showing the previous customer's name.
        nameby_ref = null;
        Call<ArrayList<APIGetCNGCustDetails.Response>> respons = apiInterface.getCNGCustDetails(accountRequest);

        respons.enqueue(new Callback<ArrayList<APIGetCNGCustDetails.Response>>() {
            @Override
            public void onResponse(Call<ArrayList<APIGetCNGCustDetails.Response>> call, Response<ArrayList<APIGetCNGCustDetails.Response>> respons) {
                try {
                    APIGetCNGCustDetails.Response response = respons.body().get(0);
                    if (response != null && response.getCustId() > 0) {
                        nameby_ref = response.getCustName() + " CN Club :" + response.getClubName();
                        // If the header already exists, because the phase-wise data arrived first,
                        // it is updated directly. Otherwise setListHeader picks up nameby_ref when
                        // it builds the header.
                        if (headerView != null) {
                            ((TextView) headerView.findViewById(R.id.txt_cng_search_name)).setText(nameby_ref);
                        }

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<ArrayList<APIGetCNGCustDetails.Response>> call, Throwable t) {

            }
        });
    }

    /**
     * Keeps the data layout visible while loading, unlike the default load. The reference field is
     * set before validation because isValidReferenceNo reads it.
     */
    private void fetchData(String refId) {
        showProgressWheel(false);
        mReferenceNumber = refId;
        removePreviousDataFromList();
        isValidReferenceNo();
    }

    /**
     * Passing true hides the data layout, so only the progress wheel shows until the chain
     * finishes.
     */
    private void fetchDataForDefaultUser(boolean hideHeader) {
        showProgressWheel(hideHeader);
        removePreviousDataFromList();
        getCNGStatus(Integer.parseInt(custiD));
    }

    /**
     * Groups the raw rows by quarter name, ignoring case, and keeps groups in the order their
     * quarters first appear. For rows with quarters "Q1", "q1", "Q2", the result is two groups:
     * "Q1" holding two rows and "Q2" holding one. The groups then get a new adapter, the header is
     * filled, and the list is shown.
     */
    private void initializeAdapter(String custid) {
        if (mProgressWheel.getVisibility() == View.VISIBLE) {
            mProgressWheel.setVisibility(View.GONE);
        }
        if (phaseWiseToResponseModelArrayList != null && phaseWiseToResponseModelArrayList.size() > 0) {
            phaseWiseToListModelArrayList = new ArrayList<PhaseWiseToListModel>();
            for (int i = 0; i < phaseWiseToResponseModelArrayList.size(); i++) {
                boolean isVisible = false;
                // At most one group matches, because a new group is created only when no existing
                // name matches ignoring case.
                for (PhaseWiseToListModel phaseWiseToListModel : phaseWiseToListModelArrayList) {
                    if (phaseWiseToListModel.getQuarterName().equalsIgnoreCase(phaseWiseToResponseModelArrayList.get(i).getQuarterName())) {
                        phaseWiseToListModel.getPhaseWiseToResponseModelArrayList().add(phaseWiseToResponseModelArrayList.get(i));
                        isVisible = true;
                    }
                }
                if (!isVisible) {
                    PhaseWiseToListModel phaseWiseToListModel = new PhaseWiseToListModel();
                    phaseWiseToListModel.setQuarterName(phaseWiseToResponseModelArrayList.get(i).getQuarterName());
                    phaseWiseToListModel.setVisible(true);
                    phaseWiseToListModel.getPhaseWiseToResponseModelArrayList().add(phaseWiseToResponseModelArrayList.get(i));
                    phaseWiseToListModelArrayList.add(phaseWiseToListModel);
                }
            }
            // A new adapter needs the activity as context; if the fragment is detached, nothing is
            // shown, although the progress wheel is already hidden.
            if (phaseWiseToListModelArrayList != null && phaseWiseToListModelArrayList.size() > 0 && getActivity() != null) {
                phaseWiseTOAdapter = new PhaseWiseTOAdapter(getActivity(), custid, R.layout.layout_phase_wise_to,
                        phaseWiseToListModelArrayList);

                // The header is added before setAdapter is called on the list.
                setListHeader();
                listView.setAdapter(phaseWiseTOAdapter);
                listView.smoothScrollToPosition(phaseWiseToListModelArrayList.size() - 1);
                listView.smoothScrollToPosition(0);
                setUiForDataAvailable();
            }
        } else {
            textViewEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header view is inflated once per fragment view (onDestroyView drops it) and reused. It is
     * added to the list only when inflated, so repeated loads do not stack headers. Its texts are
     * refreshed on every call from the first status entry.
     */
    private void setListHeader() {
        boolean shouldAddHeader = false;
        if (headerView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            headerView = layoutInflater.inflate(R.layout.layout_phasewise_to_list_header, null);
            shouldAddHeader = true;
        }
        // Without a status entry, the header is still added, but its texts keep whatever they held
        // before.
        if (cngStatusModels_obj != null && cngStatusModels_obj.size() > 0) {
            CngStatusModels cngStatusModels = cngStatusModels_obj.get(0);
            ((TextView) headerView.findViewById(R.id.txt_achieved_to_max_leg)).setText("" + cngStatusModels.getTurnoverAchievedAtMaxLeg());
            ((TextView) headerView.findViewById(R.id.txt_cng_search_name)).setVisibility(View.VISIBLE);
            ((TextView) headerView.findViewById(R.id.txt_cng_search_name)).setText(nameby_ref != null ? nameby_ref : "");
            ((TextView) headerView.findViewById(R.id.txt_achieved_to_other_legs)).setText("" + cngStatusModels.getTurnoverAchievedOtherLegs());
            ((TextView) headerView.findViewById(R.id.txt_achieved_to_repurchase)).setText("" + cngStatusModels.getRepurchaseAchived());
            ((TextView) headerView.findViewById(R.id.txt_balance_required_max_leg)).setText("" + cngStatusModels.getBalanceRequiredAtMaxLeg());
            ((TextView) headerView.findViewById(R.id.txt_balance_required_other_leg)).setText("" + cngStatusModels.getBalanceRquiredAtOtherLegs());
            ((TextView) headerView.findViewById(R.id.txt_balance_required_repurchase)).setText("" + cngStatusModels.getBalanceRequiredAtRepurchase());
            ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_total_required_to)).setText(TOTAL_REQUIRED_TO + cngStatusModels.getTotalRequiredTurnover());
            ((TextView) headerView.findViewById(R.id.txt_cng_status)).setText("" + cngStatusModels.getCNStatus());
            ((TextView) headerView.findViewById(R.id.txt_max_to)).setText("" + getActivity().getResources().getString(R.string.max_to_from_leg) + cngStatusModels.getMaxLegRefNo() + ")");
            ImageView offerImageView = (ImageView) headerView.findViewById(R.id.img_phase_wise_to_header);
            // The fallback banner is stored in the field, so later headers reuse it until a
            // validation sets a new path.
            if (mImagePath == null) {
                mImagePath = "https://offers.example/offerBanners/Offerbanner.jpg";
            }
            // Disk and memory caching are both off, so the banner is fetched again on every header
            // refresh. A load error shows the app logo instead.
            Glide
                    .with(offerImageView)
                    .load(mImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .error(R.drawable.logo)
                    .into(offerImageView);
            // With a reference number, the heading is trimmed and shortened to fit beside " :
            // <ref>". Without one, the full heading is shown and the reference label is hidden.
            // For example, a 30-character heading becomes its first 19 trimmed characters plus
            // "...".
            if (mReferenceNumber != null) {
                if (cngStatusModels.getHeadingStr().length() > MAX_HEADER_STRING_LENGTH) {
                    ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_heading_str)).setText(cngStatusModels.getHeadingStr().trim().substring(0, MAX_HEADER_STRING_LENGTH - 3) + "...");
                } else {
                    ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_heading_str)).setText("" + cngStatusModels.getHeadingStr().trim());
                }
                ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_heading_str_reference_no)).setText(" : " + mReferenceNumber);
                (headerView.findViewById(R.id.txt_phase_wise_to_heading_str_reference_no)).setVisibility(View.VISIBLE);
            } else {
                ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_heading_str)).setText("" + cngStatusModels.getHeadingStr());
                (headerView.findViewById(R.id.txt_phase_wise_to_heading_str_reference_no)).setVisibility(View.GONE);
            }
            // The note appears only after a reference validation has supplied one; otherwise the
            // note view is hidden.
            if (mNoteMessage != null) {
                ((TextView) headerView.findViewById(R.id.txt_phase_wise_to_note)).setText("" + mNoteMessage);
                (headerView.findViewById(R.id.txt_phase_wise_to_note)).setVisibility(View.VISIBLE);
            } else {
                (headerView.findViewById(R.id.txt_phase_wise_to_note)).setVisibility(View.GONE);
            }
        }
        // Adding the header only on a fresh inflation keeps repeated loads from adding it to the
        // list more than once.
        if (shouldAddHeader) {
            listView.addHeaderView(headerView);
            phaseWiseTOAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A non-null message takes precedence over the default text. Without one, the default "not
     * available" text gets the reference number appended, or a full stop when there is none. The
     * texts are set only while attached, because the resources come from the activity.
     */
    private void setUiForDataNotAvailable(String message) {
        mRelativeLayoutDataAvailable.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
        textViewEmptyText.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            if (message != null) {
                textViewEmptyText.setText("" + message);
            } else if (mReferenceNumber != null) {
                textViewEmptyText.setText(getActivity().getResources().getString(R.string.cng_data_not_available)
                        + getActivity().getResources().getString(R.string.for_ref_no) + mReferenceNumber);
            } else {
                textViewEmptyText.setText(getActivity().getResources().getString(R.string.cng_data_not_available) + ".");
            }
        }
    }

    /**
     * Same layout changes as the overload above, but always uses the default text, with the
     * reference number when set.
     */
    private void setUiForDataNotAvailable() {
        mRelativeLayoutDataAvailable.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
        mProgressWheel.setVisibility(View.GONE);
        textViewEmptyText.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            if (mReferenceNumber != null) {
                textViewEmptyText.setText(getActivity().getResources().getString(R.string.cng_data_not_available)
                        + getActivity().getResources().getString(R.string.for_ref_no) + mReferenceNumber);
            } else {
                textViewEmptyText.setText(getActivity().getResources().getString(R.string.cng_data_not_available) + ".");
            }
        }
    }

    /**
     * The final state of a successful load: the list is visible, and the wheel and the empty text
     * are hidden.
     */
    private void setUiForDataAvailable() {
        mRelativeLayoutDataAvailable.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        mProgressWheel.setVisibility(View.GONE);
        textViewEmptyText.setVisibility(View.GONE);
    }

    /**
     * Clears the grouped list in place and notifies the current adapter. That adapter stays
     * attached to the list until initializeAdapter replaces it.
     */
    private void removePreviousDataFromList() {
        try {
            if (phaseWiseToListModelArrayList != null) {
                phaseWiseToListModelArrayList.clear();
            }
            if (phaseWiseTOAdapter != null) {
                phaseWiseTOAdapter.notifyDataSetChanged();
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * True hides the whole data layout during loading; false keeps it visible behind the wheel. In
     * both cases the empty text is hidden and the wheel is shown.
     */
    private void showProgressWheel(boolean hideHeader) {
        try {
            if (hideHeader) {
                mRelativeLayoutDataAvailable.setVisibility(View.GONE);
            } else {
                mRelativeLayoutDataAvailable.setVisibility(View.VISIBLE);
            }
            textViewEmptyText.setVisibility(View.GONE);
            mProgressWheel.setVisibility(View.VISIBLE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The header belongs to the destroyed list view, so dropping it makes the next view creation
     * inflate a fresh header and add it to the new list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        headerView = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Any failure, such as the edit text not being inflated yet or the fragment being detached, is
     * silently ignored.
     */
    private void hideKeyBoard() {
        try {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editTextReferenceNo.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
}
