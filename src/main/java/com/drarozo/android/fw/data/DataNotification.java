package com.drarozo.android.fw.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

/**
 * Describes one change: which value changed and, if known, which tab caused it.
 */
public class DataNotification {
	// An enumeration identifying the value that has changed
	public static enum ValueType implements Parcelable {
		DOF_RANGE_DISTANCE_NEAR,
        DOF_RANGE_DISTANCE_FAR,
		FOCAL_LENGTH,
		FOCUS_DISTANCE,
		CUSTOM_COC,
		CAMERA,
		LENS,
		APERTURE,
		EXPOSURE_TIME,
		FILM_SPEED_ISO,
        CALCULATE,
        PRINTDEF,
        LOCATIONINFO,
        FLASH,
        FLASH_OUTPUT,
        FLASH_GN_PROFILE,
        GUIDE_NUMBER,
        FILTER,
		EV,
		TIMELAPSE
		;

		public static final Parcelable.Creator<ValueType> CREATOR = new Parcelable.Creator<ValueType>() {
			public ValueType createFromParcel(Parcel in) {
				// Parceled by ordinal, so reordering or inserting constants changes the meaning of
				// already-parceled values. An out-of-range int throws
				// ArrayIndexOutOfBoundsException.
				return ValueType.values()[in.readInt()];
			}

			public ValueType[] newArray(int size) {
				return new ValueType[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(ordinal());
		}
	}
	
	// An enumeration identifying the source of a value change
	public static enum DataContext implements Parcelable {
		DOF_STANDARD,    // identifies the standard depth of field tab
		DOF_RANGE,		 // identifies the depth of field range tab
		FOV,			 // identifies the field of view tab
		FLASH,			 // identifies the flash tab
		FLASH_MANUAL,		// identifies the flash manual tab
		OTHER,			 // identifies any other tab as the source of the change
		TIMELAPSE
		; 

		public static final Parcelable.Creator<DataContext> CREATOR = new Parcelable.Creator<DataContext>() {
			@Override
			public DataContext createFromParcel(Parcel in) {
				// Same ordinal rule as ValueType: the constant order is part of the parcel format.
				return DataContext.values()[in.readInt()];
			}

			@Override
			public DataContext[] newArray(int size) {
				return new DataContext[size];
			}
		};

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(ordinal());
		}		
	}

	public final ValueType valueType;
	/**
	 * May be null. The constructor stores dc unchecked, so readers must handle null.
	 */
	@Nullable public final DataContext dataContext;
	
	public DataNotification(ValueType vt, DataContext dc) {
		super();
		this.valueType = vt;
		this.dataContext = dc;
	}
}
