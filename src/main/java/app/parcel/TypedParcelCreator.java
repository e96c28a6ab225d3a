/*
 * Rebuilds records of thirty kinds from safe-parcel data, and the integer given to the constructor
 * fixes which kind an instance reads. createFromParcel switches on that integer. Each branch reads
 * an object header, then loops over tagged fields until dataPosition reaches the header's end
 * position, routing each tag by its low sixteen bits to a ParcelFieldReader call and skipping ids
 * it has no case for. Most branches then call finishObject; three check the end position inline
 * and throw OverreadException. The collected locals, with defaults for absent ids, go to the
 * record's constructor. newArray switches on the same integer so arrays match the objects built,
 * and several branches read nested records that other branches here can also build.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.BundleRecord;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.internal.ads.zzcei;

import serialization.ParcelFieldReader;
import adsettings.FlagsParcel;
import naming.NameTriple;
import adlaunch.ActionParcel;
import labels.LabeledValue;
import parsing.OverreadException;
import records.PairRecord;
import records.ValueRecord;
import payloads.CollectionPayload;
import payloads.ExtendedPayload;
import payloads.FlaggedValue;
import payloads.ListPayload;
import payloads.TaggedPayload;
import picker.PickerRequest;
import signin.AuthRequest;
import signin.ChoiceRecord;
import signin.FlagRecord;
import signin.IntentHolder;
import signin.NameRecord;
import signin.PayloadRecord;
import signin.PendingRecord;
import signin.TextRecord;
import signin.UriRecord;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Reads one of several safe-parcel encoded types, chosen by {@link #type}.
 */
public final class TypedParcelCreator
        implements Parcelable.Creator {
    /**
     * Picks which record layout createFromParcel reads and which array type newArray returns. It
     * is final, so one instance serves one layout for its whole life. The values 0 to 28 each pick
     * their own branch. Every other value, negative ones included, falls to the default branch,
     * which reads and builds BundleRecord.
     */
    public final int type;

    /**
     * No range check is made here: any int is accepted, and one outside 0 to 28 selects the
     * BundleRecord layout in both switches.
     */
    public TypedParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object from the parcel's current position. Every branch runs the same steps in the
     * same order: read the header, loop over tagged fields while dataPosition is below the header
     * result, close the object, then construct. Nothing here catches exceptions, so an error
     * thrown by a ParcelFieldReader call, or the OverreadException thrown in branches 10, 12 and
     * 13, reaches the caller and no record is returned.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Boxed field ids used only by branches 10, 12 and 13, which record in a HashSet each id
        // they read. HashSet compares by equals, so these boxed values and any other Integer of
        // the same value count as the same entry.
        Integer one = 1;
        Integer two = 2;
        Integer three = 3;
        Integer four = 4;
        Integer five = 5;
        // Each case value must map to the same record type as the matching case in newArray. If a
        // value is renumbered in one switch but not the other, arrays and objects no longer match.
        switch (type) {
            // Layout: id 1 and id 2 are ints, id 3 a String, id 4 a long.
            case 0: {
                // The header result serves as the end position for this object's fields. If it
                // equals the position right after the header, the loop body never runs and
                // CountedRecord gets the defaults declared below: 0, 0, 0L and null.
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                long field3 = 0L;
                String field4 = null;
                // Fields are chosen by id, not read in a fixed sequence, so they may arrive in any
                // order. A repeated id overwrites the earlier value with the later one.
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    // The cast keeps only the low sixteen bits of the tag as the field id. For
                    // example, tag 0x00080003 gives id 3 and selects the String reader below. The
                    // full tag, not just the id, is what each reader call receives.
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        // Ids 3 and 4 cross the local numbering. Id 3, a String, lands in field4,
                        // and id 4, a long, lands in field3. Keep that pairing if these locals are
                        // renamed, because the constructor argument types depend on it.
                        case (char) 3:
                            field4 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 4:
                            field3 = ParcelFieldReader.readLong(tag, parcel);
                            break;
                        default:
                            // Any id without a case goes to skipUnknownField together with its
                            // full tag, rather than failing the read in this method.
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                // finishObject receives the same end position the loop was bounded by. It runs
                // only after the loop has stopped, so dataPosition is at or past that end when it
                // is called.
                ParcelFieldReader.finishObject(header, parcel);
                // Arguments follow the locals' numbering, not id order. In id terms the call
                // passes ids 1, 2, 4, 3: the two ints, then the long, then the String.
                return new CountedRecord(field1, field2, field3, field4);
            }
            // Layout: id 1 a String, id 2 a long, id 3 a nested OptionsRecord, id 4 a Bundle, ids
            // 5 to 8 Strings.
            case 1: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                long field2 = 0L;
                OptionsRecord field3 = null;
                Bundle field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readLong(tag, parcel);
                            break;
                        case (char) 3:
                            // Id 3 is parsed by OptionsRecord.CREATOR through readParcelable, and
                            // the result is cast back because readParcelable is used here for many
                            // element types. When the id is absent, field3 stays null.
                            field3 = (OptionsRecord) ParcelFieldReader.readParcelable(parcel, tag, OptionsRecord.CREATOR);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readBundle(tag, parcel);
                            break;
                        case (char) 5:
                            field5 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 6:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 7:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 8:
                            field8 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals line up one to one with ids 1 through 8, in the same order as the
                // constructor's eight arguments.
                return new PageRecord(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Layout with a single int field at id 2.
            case 2: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    // Only id 2 is read. A tag with id 1, or with any other id, goes to
                    // skipUnknownField, so an object that carries only id 1 yields IndexRecord(0).
                    if ((char) tag == 2) {
                        field1 = ParcelFieldReader.readInteger(tag, parcel);
                    } else {
                        ParcelFieldReader.skipUnknownField(tag, parcel);
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                return new IndexRecord(field1);
            }
            // Layout: three Strings at ids 1, 2 and 3.
            case 3: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Any of the three ids missing from the parcel reaches NameTriple as null.
                return new NameTriple(field1, field2, field3);
            }
            // Layout: ids 2 to 8 are Strings, id 9 an Intent, id 10 a binder reference and id 11 a
            // boolean. No id 1 is read.
            case 4: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                Intent field8 = null;
                IBinder field9 = null;
                boolean field10 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        // Ids start at 2 here, so the locals' numbers run one below the ids:
                        // field1 holds id 2 and field7 holds id 8. A tag with id 1 falls to the
                        // default case and is skipped.
                        case (char) 2:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 4:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 5:
                            field4 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 6:
                            field5 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 7:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 8:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 9:
                            // The Intent is parsed through the platform Intent.CREATOR, and field8
                            // stays null when id 9 is absent.
                            field8 = (Intent) ParcelFieldReader.readParcelable(parcel, tag, Intent.CREATOR);
                            break;
                        case (char) 10:
                            // Id 10 is kept as a raw IBinder and passed on as is; this branch
                            // makes no interface from it.
                            field9 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 11:
                            field10 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Branch 5 also reads this ActionParcel type as its nested id 2 field.
                return new ActionParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            // Largest layout here: twenty-three fields spread over ids 2 to 29.
            case 5: {
                int header = ParcelFieldReader.readHeader(parcel);
                ActionParcel field1 = null;
                IBinder field2 = null;
                IBinder field3 = null;
                IBinder field4 = null;
                IBinder field5 = null;
                String field6 = null;
                boolean field7 = false;
                String field8 = null;
                IBinder field9 = null;
                int field10 = 0;
                int field11 = 0;
                String field12 = null;
                zzcei field13 = null;
                String field14 = null;
                FlagsParcel field15 = null;
                IBinder field16 = null;
                String field17 = null;
                String field18 = null;
                String field19 = null;
                IBinder field20 = null;
                IBinder field21 = null;
                IBinder field22 = null;
                boolean field23 = false;
                // The cases handle ids 2 to 14, 16 to 19 and 24 to 29. Ids 15 and 20 to 23 have no
                // case, so they go to skipUnknownField like any other unknown id.
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 2:
                            // Id 2 nests an ActionParcel, the type that branch 4 of this method
                            // also builds.
                            field1 = (ActionParcel) ParcelFieldReader.readParcelable(parcel, tag, ActionParcel.CREATOR);
                            break;
                        case (char) 3:
                            // Ids 3 to 6, 10, 18 and 26 to 28 are all read with readBinder. They
                            // reach the constructor as plain IBinder values in that id order.
                            field2 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 4:
                            field3 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 5:
                            field4 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 6:
                            field5 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 7:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 8:
                            field7 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 9:
                            field8 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 10:
                            field9 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 11:
                            // Ids 11 and 12 are both ints. They keep 0 when absent, which the
                            // constructor cannot tell apart from a sent 0.
                            field10 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 12:
                            field11 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 13:
                            field12 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 14:
                            // Id 14 is parsed by zzcei.CREATOR, and field13 stays null when it is
                            // absent.
                            field13 = (zzcei) ParcelFieldReader.readParcelable(parcel, tag, zzcei.CREATOR);
                            break;
                        case (char) 16:
                            field14 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 17:
                            // Id 17 nests a FlagsParcel, the type that branch 7 of this method
                            // builds.
                            field15 = (FlagsParcel) ParcelFieldReader.readParcelable(parcel, tag, FlagsParcel.CREATOR);
                            break;
                        case (char) 18:
                            field16 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 19:
                            field17 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 24:
                            field18 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 25:
                            field19 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 26:
                            field20 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 27:
                            field21 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 28:
                            field22 = ParcelFieldReader.readBinder(tag, parcel);
                            break;
                        case (char) 29:
                            field23 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // The twenty-three locals go to the constructor in ascending id order. field1 to
                // field13 hold ids 2 to 14, field14 to field17 hold ids 16 to 19, and field18 to
                // field23 hold ids 24 to 29.
                return new AdOverlayInfoParcel(field1, field2, field3, field4, field5, field6, field7, field8, field9,
                        field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20,
                        field21, field22, field23);
            }
            // Layout: id 1 a String, id 2 an int.
            case 6: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // With neither id present, LabeledValue receives (null, 0).
                return new LabeledValue(field1, field2);
            }
            // Layout: ids 2, 3 and 5 are booleans, id 4 a String, id 6 a float, id 7 an int, and
            // ids 8 to 10 booleans.
            case 7: {
                int header = ParcelFieldReader.readHeader(parcel);
                boolean field1 = false;
                boolean field2 = false;
                String field3 = null;
                boolean field4 = false;
                // The locals are named out of id order. No field5 exists, ids 8 to 10 fill field6
                // to field8, and ids 6 and 7 fill field9 and field10, declared below.
                boolean field6 = false;
                boolean field7 = false;
                boolean field8 = false;
                float field9 = 0;
                int field10 = 0;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 2:
                            field1 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 3:
                            field2 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 4:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 5:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 6:
                            // Id 6 is the only float read anywhere in this method. field9 stays 0
                            // if it is absent.
                            field9 = ParcelFieldReader.readFloat(tag, parcel);
                            break;
                        case (char) 7:
                            field10 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 8:
                            field6 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 9:
                            field7 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 10:
                            field8 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Arguments are passed in ascending id order, 2 through 10. That is why field9 (id
                // 6) and field10 (id 7) sit between field4 (id 5) and field6 (id 8) in this call.
                return new FlagsParcel(field1, field2, field3, field4, field9, field10, field6, field7, field8);
            }
            // Layout: two Strings at ids 1 and 2.
            case 8: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Either String is null in PairRecord when its id was not sent.
                return new PairRecord(field1, field2);
            }
            // Layout: id 1 a String, id 2 an int. This matches branch 6 field for field, but the
            // result is a ValueRecord.
            case 9: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                int field2 = 0;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Absent ids give ValueRecord(null, 0).
                return new ValueRecord(field1, field2);
            }
            // Layout: ids 1 and 3 are ints, id 2 a list of TaggedPayload, id 4 a nested
            // ListPayload. Each id that is read is also recorded in a presence set.
            case 10: {
                int header = ParcelFieldReader.readHeader(parcel);
                // ids of the fields that were present in the parcel
                HashSet field1 = new HashSet();
                // The remaining locals start at 0 or null. The set above is the only record of
                // which of them were actually sent.
                int field2 = 0;
                ArrayList field3 = null;
                int field4 = 0;
                ListPayload field5 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            // Each case adds its id to the set after reading the value. Reading
                            // ids 1 and 3 gives the set {1, 3}, while field3 and field5 stay null.
                            // A repeated id leaves the set unchanged but still overwrites the
                            // value.
                            field1.add(one);
                            break;
                        case (char) 2:
                            // Id 2 is a typed list whose elements are built by
                            // TaggedPayload.CREATOR. Branch 12 of this method builds the same
                            // TaggedPayload type.
                            field3 = ParcelFieldReader.readTypedList(parcel, tag, TaggedPayload.CREATOR);
                            field1.add(two);
                            break;
                        case (char) 3:
                            field4 = ParcelFieldReader.readInteger(tag, parcel);
                            field1.add(three);
                            break;
                        case (char) 4:
                            // Id 4 nests a ListPayload, the type that branch 11 builds.
                            field5 = (ListPayload) ParcelFieldReader.readParcelable(parcel, tag, ListPayload.CREATOR);
                            field1.add(four);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                // This branch checks the end itself instead of calling finishObject. The loop
                // stops once dataPosition is no longer below header, so a position past header
                // means the last field ran beyond the object's end. That case throws
                // OverreadException, which carries the parcel.
                if (parcel.dataPosition() != header) {
                    throw new OverreadException(com.google.protobuf.w0_2.f(37, "Overread allowed size end=", header), parcel);
                }
                // The presence set is passed along with the values. It keeps the difference
                // between an id sent with value 0 or null and an id not sent at all, which the
                // values alone cannot show.
                return new CollectionPayload(field1, field2, field3, field4, field5);
            }
            // Layout: id 1 an int, ids 2 to 6 String lists.
            case 11: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                ArrayList field2 = null;
                ArrayList field3 = null;
                ArrayList field4 = null;
                ArrayList field5 = null;
                ArrayList field6 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 2:
                            // Each of ids 2 to 6 is read separately into its own list. A missing
                            // id leaves that list null, not empty, so the constructor may receive
                            // any mix of null and non-null lists.
                            field2 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        case (char) 5:
                            field5 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        case (char) 6:
                            field6 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals follow ids 1 to 6 directly, in constructor order.
                return new ListPayload(field1, field2, field3, field4, field5, field6);
            }
            // Layout: id 1 an int, id 2 a nested ExtendedPayload, ids 3 to 5 Strings. It uses the
            // same presence-set scheme as branch 10.
            case 12: {
                int header = ParcelFieldReader.readHeader(parcel);
                HashSet field1 = new HashSet();
                int field2 = 0;
                ExtendedPayload field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            field1.add(one);
                            break;
                        case (char) 2:
                            // Id 2 nests an ExtendedPayload, the type that branch 13 builds. Its
                            // id is added to the set only after the nested read returns.
                            field3 = (ExtendedPayload) ParcelFieldReader.readParcelable(parcel, tag, ExtendedPayload.CREATOR);
                            field1.add(two);
                            break;
                        case (char) 3:
                            field4 = ParcelFieldReader.readString(tag, parcel);
                            field1.add(three);
                            break;
                        case (char) 4:
                            field5 = ParcelFieldReader.readString(tag, parcel);
                            field1.add(four);
                            break;
                        case (char) 5:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            field1.add(five);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                // This is the same inline end check as branch 10. A field that overruns the end
                // position raises OverreadException instead of returning a TaggedPayload.
                if (parcel.dataPosition() != header) {
                    throw new OverreadException(com.google.protobuf.w0_2.f(37, "Overread allowed size end=", header), parcel);
                }
                // The set of ids seen, which is a subset of 1 to 5, is passed first, then the five
                // values in id order.
                return new TaggedPayload(field1, field2, field3, field4, field5, field6);
            }
            // Layout: ids 1 and 3 are ints, id 2 a String, id 4 a byte array, id 5 a PendingIntent
            // and id 6 a nested FlaggedValue. Ids are tracked in a presence set as in branch 10.
            case 13: {
                int header = ParcelFieldReader.readHeader(parcel);
                HashSet field1 = new HashSet();
                int field2 = 0;
                String field3 = null;
                int field4 = 0;
                byte[] field5 = null;
                PendingIntent field6 = null;
                FlaggedValue field7 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            field1.add(one);
                            break;
                        case (char) 2:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            field1.add(two);
                            break;
                        case (char) 3:
                            field4 = ParcelFieldReader.readInteger(tag, parcel);
                            field1.add(three);
                            break;
                        case (char) 4:
                            // Id 4 is a byte array, and field5 stays null when it is absent.
                            field5 = ParcelFieldReader.readByteArray(tag, parcel);
                            field1.add(four);
                            break;
                        case (char) 5:
                            // Id 5 is parsed through the platform PendingIntent.CREATOR.
                            field6 = (PendingIntent) ParcelFieldReader.readParcelable(parcel, tag, PendingIntent.CREATOR);
                            field1.add(five);
                            break;
                        case (char) 6:
                            // Id 6 nests a FlaggedValue, the type that branch 14 builds.
                            field7 = (FlaggedValue) ParcelFieldReader.readParcelable(parcel, tag, FlaggedValue.CREATOR);
                            // No pre-boxed constant exists for id 6, so the literal is autoboxed
                            // here. Because the set compares by equals, this entry matches any
                            // Integer 6 later checked against it.
                            field1.add(6);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                // This is the same inline end check as branches 10 and 12.
                if (parcel.dataPosition() != header) {
                    throw new OverreadException(com.google.protobuf.w0_2.f(37, "Overread allowed size end=", header), parcel);
                }
                return new ExtendedPayload(field1, field2, field3, field4, field5, field6, field7);
            }
            // Layout: id 1 an int, ids 2 and 4 booleans, id 3 a long.
            case 14: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                long field3 = 0L;
                boolean field4 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readLong(tag, parcel);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals map directly to ids 1 to 4. With nothing sent, FlaggedValue gets (0,
                // false, 0L, false).
                return new FlaggedValue(field1, field2, field3, field4);
            }
            // Layout: ids 1 and 2 are Strings, id 3 a Uri, id 4 a list of IdToken, and ids 5, 6, 9
            // and 10 Strings.
            case 15: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                Uri field3 = null;
                ArrayList field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    // Ids 7 and 8 have no case in this layout, so they go to skipUnknownField.
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = (Uri) ParcelFieldReader.readParcelable(parcel, tag, Uri.CREATOR);
                            break;
                        case (char) 4:
                            // Id 4 is a typed list built through IdToken.CREATOR. Branch 19 of
                            // this method reads the same IdToken type.
                            field4 = ParcelFieldReader.readTypedList(parcel, tag, IdToken.CREATOR);
                            break;
                        case (char) 5:
                            field5 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 6:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 9:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 10:
                            field8 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals follow ascending id order, so field7 and field8 hold ids 9 and 10.
                return new Credential(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Layout: ids 1 to 3 are booleans, id 4 an int, and id 1000 an int.
            case 16: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                int field2 = 0;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            // The booleans come from ids 1 to 3 into field3 to field5, and id 4
                            // fills field2. field1 is kept for id 1000.
                            field3 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 2:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 3:
                            field5 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 4:
                            field2 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        // 1000 fits in sixteen bits, so the char cast matches it like any small
                        // id. Tag 0x000403E8, for example, yields 1000.
                        case (char) 1000:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // The constructor takes the id 1000 value first, then ids 4, 1, 2 and 3.
                return new CredentialPickerConfig(field1, field2, field3, field4, field5);
            }
            // Layout: ids 1, 5 and 8 are booleans, id 2 a String array, ids 3 and 4 nested
            // CredentialPickerConfig objects, ids 6 and 7 Strings, and id 1000 an int.
            case 17: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                boolean field2 = false;
                String[] field3 = null;
                CredentialPickerConfig field4 = null;
                CredentialPickerConfig field5 = null;
                boolean field6 = false;
                String field7 = null;
                String field8 = null;
                boolean field9 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            // Ids 1 to 8 fill field2 to field9 in order, and field1 waits for id
                            // 1000.
                            field2 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 2:
                            field3 = ParcelFieldReader.readStringArray(tag, parcel);
                            break;
                        case (char) 3:
                            // Ids 3 and 4 are two separate CredentialPickerConfig objects, the
                            // type that branch 16 builds. Either one stays null if its id is
                            // absent.
                            field4 = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, tag,
                                    CredentialPickerConfig.CREATOR);
                            break;
                        case (char) 4:
                            field5 = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, tag,
                                    CredentialPickerConfig.CREATOR);
                            break;
                        case (char) 5:
                            field6 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 6:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 7:
                            field8 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 8:
                            field9 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 1000:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // The id 1000 value goes first, then ids 1 to 8 in order.
                return new PickerRequest(field1, field2, field3, field4, field5, field6, field7, field8, field9);
            }
            // Layout: id 1 a nested CredentialPickerConfig, ids 2, 3 and 5 booleans, id 4 a String
            // array, ids 6 and 7 Strings, and id 1000 an int.
            case 18: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                CredentialPickerConfig field2 = null;
                boolean field3 = false;
                boolean field4 = false;
                boolean field5 = false;
                String[] field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field2 = (CredentialPickerConfig) ParcelFieldReader.readParcelable(parcel, tag,
                                    CredentialPickerConfig.CREATOR);
                            break;
                        case (char) 2:
                            field3 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 3:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 4:
                            // Id 4 fills field6 and id 5 fills field5, the reverse of their local
                            // numbering.
                            field6 = ParcelFieldReader.readStringArray(tag, parcel);
                            break;
                        case (char) 5:
                            field5 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 6:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 7:
                            field8 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 1000:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // The constructor call lists field6 before field5, which undoes the swap.
                // Arguments therefore come in id order 1000, 1, 2, 3, 4, 5, 6, 7.
                return new HintRequest(field1, field2, field3, field4, field6, field5, field7, field8);
            }
            // Layout: two Strings at ids 1 and 2.
            case 19: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // An absent id reaches IdToken as null.
                return new IdToken(field1, field2);
            }
            // Layout: id 1 a nested FlagRecord, id 2 a nested ChoiceRecord, id 3 a String, id 4 a
            // boolean.
            case 20: {
                int header = ParcelFieldReader.readHeader(parcel);
                FlagRecord field1 = null;
                ChoiceRecord field2 = null;
                String field3 = null;
                boolean field4 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            // Id 1 nests a FlagRecord, built by branch 24, and id 2 nests a
                            // ChoiceRecord, built by branch 23.
                            field1 = (FlagRecord) ParcelFieldReader.readParcelable(parcel, tag, FlagRecord.CREATOR);
                            break;
                        case (char) 2:
                            field2 = (ChoiceRecord) ParcelFieldReader.readParcelable(parcel, tag, ChoiceRecord.CREATOR);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals follow ids 1 to 4 in constructor order. Nested records that were not sent
                // arrive as null.
                return new AuthRequest(field1, field2, field3, field4);
            }
            // Single-field layout: one PendingIntent at id 1.
            case 21: {
                int header = ParcelFieldReader.readHeader(parcel);
                PendingIntent field1 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    // Only id 1 is read and every other id is skipped. An object with no fields
                    // therefore yields IntentHolder(null).
                    if ((char) tag == 1) {
                        field1 = (PendingIntent) ParcelFieldReader.readParcelable(parcel, tag, PendingIntent.CREATOR);
                    } else {
                        ParcelFieldReader.skipUnknownField(tag, parcel);
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                return new IntentHolder(field1);
            }
            // Layout: three Strings at ids 1 to 3, the same shape as branch 3, but the result is a
            // NameRecord.
            case 22: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Missing ids reach NameRecord as null.
                return new NameRecord(field1, field2, field3);
            }
            // Layout: ids 1 and 4 are booleans, ids 2, 3 and 5 Strings, and id 6 a String list.
            case 23: {
                int header = ParcelFieldReader.readHeader(parcel);
                boolean field1 = false;
                String field2 = null;
                String field3 = null;
                boolean field4 = false;
                String field5 = null;
                ArrayList field6 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readBoolean(tag, parcel);
                            break;
                        case (char) 5:
                            field5 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 6:
                            // Id 6 is a String list, and field6 stays null, not an empty list,
                            // when the id is absent.
                            field6 = ParcelFieldReader.readStringList(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals follow ids 1 to 6 in constructor order.
                return new ChoiceRecord(field1, field2, field3, field4, field5, field6);
            }
            // Single-field layout: one boolean at id 1.
            case 24: {
                int header = ParcelFieldReader.readHeader(parcel);
                boolean field1 = false;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    // Only id 1 is read. When it is absent, FlagRecord gets false.
                    if ((char) tag == 1) {
                        field1 = ParcelFieldReader.readBoolean(tag, parcel);
                    } else {
                        ParcelFieldReader.skipUnknownField(tag, parcel);
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                return new FlagRecord(field1);
            }
            // Layout: id 1 a nested TextRecord, id 2 a String.
            case 25: {
                int header = ParcelFieldReader.readHeader(parcel);
                TextRecord field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            // Id 1 nests a TextRecord, the type that branch 28 builds.
                            field1 = (TextRecord) ParcelFieldReader.readParcelable(parcel, tag, TextRecord.CREATOR);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                return new PayloadRecord(field1, field2);
            }
            // The same single PendingIntent field at id 1 as branch 21, but the value is wrapped
            // in a PendingRecord.
            case 26: {
                int header = ParcelFieldReader.readHeader(parcel);
                PendingIntent field1 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    if ((char) tag == 1) {
                        field1 = (PendingIntent) ParcelFieldReader.readParcelable(parcel, tag, PendingIntent.CREATOR);
                    } else {
                        ParcelFieldReader.skipUnknownField(tag, parcel);
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                return new PendingRecord(field1);
            }
            // Layout: ids 1 to 4 are Strings, id 5 a Uri, ids 6 and 7 Strings.
            case 27: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                Uri field5 = null;
                String field6 = null;
                String field7 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    switch ((char) tag) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 3:
                            field3 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 4:
                            field4 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 5:
                            // Id 5 is parsed through the platform Uri.CREATOR, and field5 stays
                            // null when it is absent.
                            field5 = (Uri) ParcelFieldReader.readParcelable(parcel, tag, Uri.CREATOR);
                            break;
                        case (char) 6:
                            field6 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 7:
                            field7 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // Locals follow ids 1 to 7 in constructor order.
                return new UriRecord(field1, field2, field3, field4, field5, field6, field7);
            }
            // Layout: two Strings at ids 1 and 2.
            case 28: {
                int header = ParcelFieldReader.readHeader(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field1 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // An absent id reaches TextRecord as null.
                return new TextRecord(field1, field2);
            }
            // This branch catches every type value outside 0 to 28, negative ones included. Its
            // layout: id 1 a String, id 2 an int, id 3 a long, id 4 a byte array, id 5 a Bundle,
            // and id 1000 an int.
            default: {
                int header = ParcelFieldReader.readHeader(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                long field4 = 0L;
                byte[] field5 = null;
                Bundle field6 = null;
                while (parcel.dataPosition() < header) {
                    int tag = parcel.readInt();
                    char fieldId = (char) tag;
                    switch (fieldId) {
                        case (char) 1:
                            field2 = ParcelFieldReader.readString(tag, parcel);
                            break;
                        case (char) 2:
                            field3 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        case (char) 3:
                            field4 = ParcelFieldReader.readLong(tag, parcel);
                            break;
                        case (char) 4:
                            field5 = ParcelFieldReader.readByteArray(tag, parcel);
                            break;
                        case (char) 5:
                            field6 = ParcelFieldReader.readBundle(tag, parcel);
                            break;
                        // Id 1000 fills field1, which the constructor takes first, while ids 1 to
                        // 5 fill field2 to field6.
                        case (char) 1000:
                            field1 = ParcelFieldReader.readInteger(tag, parcel);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(tag, parcel);
                            break;
                    }
                }
                ParcelFieldReader.finishObject(header, parcel);
                // With nothing sent, BundleRecord gets (0, null, 0, 0L, null, null).
                return new BundleRecord(field1, field2, field3, field4, field5, field6);
            }
        }
    }

    /**
     * Returns an array of the requested size with every element null. Its component type matches
     * what createFromParcel builds for the same type value. A negative size makes the array
     * creation throw NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new CountedRecord[size];
            case 1:
                return new PageRecord[size];
            case 2:
                return new IndexRecord[size];
            case 3:
                return new NameTriple[size];
            case 4:
                return new ActionParcel[size];
            case 5:
                return new AdOverlayInfoParcel[size];
            case 6:
                return new LabeledValue[size];
            case 7:
                return new FlagsParcel[size];
            case 8:
                return new PairRecord[size];
            case 9:
                return new ValueRecord[size];
            case 10:
                return new CollectionPayload[size];
            case 11:
                return new ListPayload[size];
            case 12:
                return new TaggedPayload[size];
            case 13:
                return new ExtendedPayload[size];
            case 14:
                return new FlaggedValue[size];
            case 15:
                return new Credential[size];
            case 16:
                return new CredentialPickerConfig[size];
            case 17:
                return new PickerRequest[size];
            case 18:
                return new HintRequest[size];
            case 19:
                return new IdToken[size];
            case 20:
                return new AuthRequest[size];
            case 21:
                return new IntentHolder[size];
            case 22:
                return new NameRecord[size];
            case 23:
                return new ChoiceRecord[size];
            case 24:
                return new FlagRecord[size];
            case 25:
                return new PayloadRecord[size];
            case 26:
                return new PendingRecord[size];
            case 27:
                return new UriRecord[size];
            case 28:
                return new TextRecord[size];
            // As in createFromParcel's default branch, every unmatched type value maps to
            // BundleRecord.
            default:
                return new BundleRecord[size];
        }
    }
}
