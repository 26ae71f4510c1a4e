/*
 * Wraps a single region name so it can be passed between Android components as a Parcelable,
 * writing and reading that one string in the same slot.
 */
package com.valbenia.android.MyRegion.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionListModel implements Parcelable {

    private String Region;

    /**
     * The only constructor reads from a Parcel, so it must read exactly what writeToParcel wrote;
     * adding a field means adding it in both places in the same order.
     */
    public RegionListModel(Parcel in) {
        Region = in.readString();

    }

    public static final Creator<RegionListModel> CREATOR = new Creator<RegionListModel>() {
        @Override
        public RegionListModel createFromParcel(Parcel in) {
            return new RegionListModel(in);
        }

        @Override
        public RegionListModel[] newArray(int size) {
            return new RegionListModel[size];
        }
    };

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(Region);
    }
}
