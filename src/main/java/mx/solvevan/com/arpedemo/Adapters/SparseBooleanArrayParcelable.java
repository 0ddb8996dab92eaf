/*
 * Turns a SparseBooleanArray into something that can be put in a Bundle. The constructor copies
 * every entry of the given array. writeToParcel writes the entry count, then each key followed by
 * 1 or 0, and CREATOR reads that same sequence back, so the two orders must match. For example,
 * {3:true, 7:false} is written as 2, 3, 1, 7, 0.
 */
package mx.solvevan.com.arpedemo.Adapters;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

/**
 * SparseBooleanArray que se puede guardar en un Bundle (acorde guarda así su selección al rotar).
 */
public class SparseBooleanArrayParcelable extends SparseBooleanArray implements Parcelable {
    public static final Creator<SparseBooleanArrayParcelable> CREATOR = new Creator<SparseBooleanArrayParcelable>() {
        @Override
        public SparseBooleanArrayParcelable createFromParcel(Parcel source) {
            SparseBooleanArrayParcelable read = new SparseBooleanArrayParcelable(new SparseBooleanArray());
            int size = source.readInt();
            for (int i = 0; i < size; i++) {
                // Java evaluates arguments from left to right, so the key is read before its
                // value, in the order they were written.
                read.put(source.readInt(), source.readInt() != 0);
            }
            return read;
        }

        @Override
        public SparseBooleanArrayParcelable[] newArray(int size) {
            return new SparseBooleanArrayParcelable[size];
        }
    };

    public SparseBooleanArrayParcelable(SparseBooleanArray array) {
        // The entries are copied one at a time, so later changes to array don't affect this
        // object.
        for (int i = 0; i < array.size(); i++) {
            put(array.keyAt(i), array.valueAt(i));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(size());
        for (int i = 0; i < size(); i++) {
            dest.writeInt(keyAt(i));
            dest.writeInt(valueAt(i) ? 1 : 0);
        }
    }
}
