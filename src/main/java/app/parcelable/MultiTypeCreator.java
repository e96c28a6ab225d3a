/*
 * Deserialises thirty parcelable value types from an Android Parcel. Selector values 0 to 28 each
 * pick one type, and every other value picks ResourceItem. The selector is passed to the
 * constructor, and createFromParcel and newArray both switch on it with the same case numbers, so
 * a type added to one switch needs its twin in the other. Every branch except type 12 first gets
 * an end bound from SafeParcelReader. It then reads header ints until the parcel position reaches
 * that bound, routes each header by its low 16 bits into a local, and only afterwards constructs
 * the object. writeConfigToParcel writes a GetServiceRequest with the same field numbers that
 * branch 23 reads back.
 */
package app.parcelable;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.CursorWindow;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.g0_2;
import com.google.android.gms.common.internal.h0_2;
import com.google.android.gms.common.internal.u0_2;
import com.google.android.gms.internal.clearcut.zzr;

import accounts.AccountRequest;
import accounts.ScopeListHolder;
import accounts.ScopeRequest;

import checks.Preconditions;

import connection.ClientFeature;
import connection.ConnectionError;

import errors.ErrorDetails;
import errors.ErrorItem;
import errors.ErrorResponse;

import eventlog.ResolveResult;
import eventlog.TimeRange;

import extension.ExtraBundleHolder;

import extras.ExtraItem;

import holder.SafeParcelWriter;

import java.util.ArrayList;

import reader.SafeParcelReader;

import resources.ErrorEntry;
import resources.ErrorInfo;
import resources.ResourceItem;
import resources.ResourceList;

import wrapper.BinderHolder;
import wrapper.IntentHolder;

/**
 * Parcelable creator shared by several safe-parcelable types; {@link #type} selects which one it builds.
 */
public final class MultiTypeCreator implements Parcelable.Creator {
    /**
     * Set once in the constructor and read on every createFromParcel and newArray call, so one
     * instance always builds objects and arrays of the same type. Values 0 through 28 select a
     * specific type; anything else, including negative numbers, falls into the default branches
     * that produce ResourceItem.
     */
    public final int type;

    /**
     * The argument is stored without any range check, so an out-of-range selector is not rejected
     * here; it quietly maps to the ResourceItem branches of both switches.
     */
    public MultiTypeCreator(int type) {
        this.type = type;
    }

    /**
     * Writes a service request to the parcel in safe-parcel form.
     */
    public static void writeConfigToParcel(GetServiceRequest redefinition, Parcel b, int digit) {
        // The value returned here is handed back to c0 after the last field. Every field write for
        // the request must therefore stay between these two calls, and a field added after c0
        // would fall outside the block they bracket.
        int customLayout = SafeParcelWriter.Z(20293, b);
        int version = redefinition.a;
        // Each plain int field follows one pattern: d0 is called with the field number and 4, then
        // the raw int is written with Parcel.writeInt. Fields 1, 2 and 3 take their values from a,
        // b and c in that order.
        SafeParcelWriter.d0(b, 1, 4);
        b.writeInt(version);
        int customLayout6 = redefinition.b;
        SafeParcelWriter.d0(b, 2, 4);
        b.writeInt(customLayout6);
        int customLayout1 = redefinition.c;
        SafeParcelWriter.d0(b, 3, 4);
        b.writeInt(customLayout1);
        // Field 4 and field 15 go through U, field 7 through N and field 8 through T, each with a
        // trailing false. T and the array writer X also receive the caller's digit argument, so
        // the flags given to this method reach the nested values.
        SafeParcelWriter.U(b, 4, redefinition.d, false);
        IBinder binder = redefinition.e;
        SafeParcelWriter.Q(b, 5, binder);
        Scope[] scopes = redefinition.t;
        // Fields 6, 10 and 11 are arrays written through X. Branch 23 of createFromParcel reads
        // field 6 back as Scope[] and fields 10 and 11 as ClientFeature[], so the element types
        // written here must stay in step with that reader.
        SafeParcelWriter.X(b, 6, scopes, digit);
        SafeParcelWriter.N(b, 7, redefinition.u, false);
        SafeParcelWriter.T(b, 8, redefinition.v, digit, false);
        // No field numbered 9 is written. Branch 23 routes a field 9 to O in the same way as an
        // unknown number, so the gap in numbering is shared by both sides.
        SafeParcelWriter.X(b, 10, redefinition.w, digit);
        ClientFeature[] features = redefinition.x;
        SafeParcelWriter.X(b, 11, features, digit);
        boolean bool = redefinition.y;
        SafeParcelWriter.d0(b, 12, 4);
        // A boolean is stored as a four-byte int, 1 for true and 0 for false. Branch 23 reads
        // fields 12 and 14 back with E into boolean locals, and field 13 between them is a plain
        // int.
        b.writeInt(bool ? 1 : 0);
        SafeParcelWriter.d0(b, 13, 4);
        b.writeInt(redefinition.z);
        boolean bool1 = redefinition.A;
        SafeParcelWriter.d0(b, 14, 4);
        b.writeInt(bool1 ? 1 : 0);
        SafeParcelWriter.U(b, 15, redefinition.B, false);
        // Closes the block opened at the start; this must be the last call, after field 15, for
        // the whole request to sit inside the bracketed range.
        SafeParcelWriter.c0(customLayout, b);
    }

    /**
     * Builds one object of the selected type from the parcel's current position. The locals
     * declared before the switch serve as accumulators for several branches. Only one branch runs
     * per call, so each branch always starts from their initial values of 0 or null.
     */
    @Override
    public final Object createFromParcel(Parcel b) {
        int jSONString = type;
        int digit = 0;
        ErrorDetails thickness = null;
        Intent foregroundService = null;
        GoogleSignInAccount id = null;
        Bundle bundle = null;
        ArrayList arrayList = null;
        String string = null;
        // In every branch except type 12, a field that never appears keeps its initial local
        // value. A field number that appears twice keeps the value read last, because each
        // occurrence simply overwrites the local.
        switch (jSONString) {
            case 0:
                // The bound returned by P controls the loop below and is passed to w once the loop
                // ends. If the position is already at or beyond it, the loop body never runs and
                // the object is built entirely from defaults.
                int objectEnd = SafeParcelReader.P(b);
                int value = 0;
                int value1 = 0;
                PendingIntent payloadString = null;
                Bundle previous = null;
                byte[] extended = null;
                while (b.dataPosition() < objectEnd) {
                    int fontSizeBtDegree = b.readInt();
                    // Casting the header int to char keeps only its low 16 bits, so the upper half
                    // never influences which field is chosen. For example, a header of 65537 casts
                    // to 1 and is treated as field 1.
                    char range = (char) fontSizeBtDegree;
                    if (range != 1) {
                        if (range != 2) {
                            if (range != 3) {
                                if (range != 4) {
                                    if (range != 5) {
                                        // A char holds values up to 65535, so comparing against
                                        // 1000 works as expected. Field 1000 lands in value, which
                                        // becomes the first constructor argument, while field 1
                                        // lands in digit and becomes the second.
                                        if (range != 1000) {
                                            SafeParcelReader.O(fontSizeBtDegree, b);
                                        } else {
                                            value = SafeParcelReader.I(fontSizeBtDegree, b);
                                        }
                                    } else {
                                        // Field 5 is read as a byte array through l, and field 4
                                        // is read as a Bundle through i. Each one is only a
                                        // candidate until the loop finishes, since a later
                                        // duplicate replaces it.
                                        extended = SafeParcelReader.l(fontSizeBtDegree, b);
                                    }
                                } else {
                                    previous = SafeParcelReader.i(fontSizeBtDegree, b);
                                }
                            } else {
                                value1 = SafeParcelReader.I(fontSizeBtDegree, b);
                            }
                        } else {
                            payloadString = (PendingIntent) SafeParcelReader.p(b, fontSizeBtDegree, PendingIntent.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(fontSizeBtDegree, b);
                    }
                }
                SafeParcelReader.w(objectEnd, b);
                // Argument order differs from field order. It runs field 1000, then 1, 2, 3, 4 and
                // 5, so the last two arguments are the Bundle and the byte array.
                return new PendingActionParams(value, digit, payloadString, value1, previous, extended);
            // Branch 1 reads three fields: ints 1 and 2, and a Bundle at 3. They are passed to the
            // constructor in field order. Any other number, including 1000, goes to O.
            case 1:
                int digit1 = SafeParcelReader.P(b);
                int previous1 = 0;
                Bundle foregroundService1 = null;
                while (b.dataPosition() < digit1) {
                    int sasFeatures = b.readInt();
                    char width = (char) sasFeatures;
                    if (width != 1) {
                        if (width != 2) {
                            if (width != 3) {
                                SafeParcelReader.O(sasFeatures, b);
                            } else {
                                foregroundService1 = SafeParcelReader.i(sasFeatures, b);
                            }
                        } else {
                            previous1 = SafeParcelReader.I(sasFeatures, b);
                        }
                    } else {
                        digit = SafeParcelReader.I(sasFeatures, b);
                    }
                }
                SafeParcelReader.w(digit1, b);
                return new ExtraBundleHolder(digit, previous1, foregroundService1);
            // Branch 2 recognises only field 2, a string, and field 5, nested GoogleSignInOptions
            // read with that type's creator. Numbers 1, 3 and 4 are handed to O like any unknown
            // field.
            case 2:
                int fontSizeBtDegree = SafeParcelReader.P(b);
                GoogleSignInOptions scopes = null;
                while (b.dataPosition() < fontSizeBtDegree) {
                    int ma9883e = b.readInt();
                    char payloadString1 = (char) ma9883e;
                    if (payloadString1 != 2) {
                        if (payloadString1 != 5) {
                            SafeParcelReader.O(ma9883e, b);
                        } else {
                            scopes = (GoogleSignInOptions) SafeParcelReader.p(b, ma9883e, GoogleSignInOptions.CREATOR);
                        }
                    } else {
                        string = SafeParcelReader.q(ma9883e, b);
                    }
                }
                SafeParcelReader.w(fontSizeBtDegree, b);
                return new SignInConfiguration(string, scopes);
            // Branch 3 collects twelve fields. Field 1 is an int, field 8 is a long read with J,
            // and field 10 is a list built with Scope.CREATOR. Field 6 is a Uri. Every remaining
            // field is a string read with q.
            case 3:
                int scopes1 = SafeParcelReader.P(b);
                String string1 = null;
                String string2 = null;
                String photoUrlString = null;
                String previous2 = null;
                Uri copyPayload = null;
                String string3 = null;
                String string4 = null;
                ArrayList arrayList1 = null;
                String string5 = null;
                String string6 = null;
                long special = 0;
                while (b.dataPosition() < scopes1) {
                    int floatPart = b.readInt();
                    // The char escapes are numeric cases: '\b' is 8, '\t' is 9, '\n' is 10 and
                    // '\f' is 12. The cases therefore cover field numbers 1 through 12 in order,
                    // with 11 written as a plain number.
                    switch ((char) floatPart) {
                        case 1:
                            digit = SafeParcelReader.I(floatPart, b);
                            break;
                        case 2:
                            string1 = SafeParcelReader.q(floatPart, b);
                            break;
                        case 3:
                            string2 = SafeParcelReader.q(floatPart, b);
                            break;
                        case 4:
                            photoUrlString = SafeParcelReader.q(floatPart, b);
                            break;
                        case 5:
                            previous2 = SafeParcelReader.q(floatPart, b);
                            break;
                        case 6:
                            copyPayload = (Uri) SafeParcelReader.p(b, floatPart, Uri.CREATOR);
                            break;
                        case 7:
                            string3 = SafeParcelReader.q(floatPart, b);
                            break;
                        case '\b':
                            special = SafeParcelReader.J(floatPart, b);
                            break;
                        case '\t':
                            string4 = SafeParcelReader.q(floatPart, b);
                            break;
                        case '\n':
                            arrayList1 = SafeParcelReader.u(b, floatPart, Scope.CREATOR);
                            break;
                        case 11:
                            string5 = SafeParcelReader.q(floatPart, b);
                            break;
                        case '\f':
                            string6 = SafeParcelReader.q(floatPart, b);
                            break;
                        default:
                            SafeParcelReader.O(floatPart, b);
                            break;
                    }
                }
                SafeParcelReader.w(scopes1, b);
                // The constructor receives the twelve values in plain field-number order, from
                // field 1 in digit through field 12 in string6, whatever the local names suggest.
                return new GoogleSignInAccount(digit, string1, string2, photoUrlString, previous2, copyPayload, string3, special, string4, arrayList1, string5, string6);
            // Branch 4 passes its fields to the constructor in field-number order: 1, 2, 3, 4, 5,
            // 6, 7, 8, then 9 and 10. Only field 9, a list read with ExtraBundleHolder.CREATOR, is
            // passed through n0 rather than directly.
            case 4:
                int previous3 = SafeParcelReader.P(b);
                int payloadObj = 0;
                Account level1 = null;
                String string7 = null;
                String string8 = null;
                String string9 = null;
                ArrayList arrayList2 = null;
                boolean hmac = false;
                boolean certSignatureOrId = false;
                boolean product = false;
                while (b.dataPosition() < previous3) {
                    int target = b.readInt();
                    switch ((char) target) {
                        case 1:
                            payloadObj = SafeParcelReader.I(target, b);
                            break;
                        case 2:
                            arrayList2 = SafeParcelReader.u(b, target, Scope.CREATOR);
                            break;
                        case 3:
                            level1 = (Account) SafeParcelReader.p(b, target, Account.CREATOR);
                            break;
                        case 4:
                            // Fields 4, 5 and 6 are booleans read through E. Each defaults to
                            // false when absent, and they reach the constructor in that numeric
                            // order.
                            hmac = SafeParcelReader.E(target, b);
                            break;
                        case 5:
                            product = SafeParcelReader.E(target, b);
                            break;
                        case 6:
                            certSignatureOrId = SafeParcelReader.E(target, b);
                            break;
                        case 7:
                            string7 = SafeParcelReader.q(target, b);
                            break;
                        case '\b':
                            string8 = SafeParcelReader.q(target, b);
                            break;
                        case '\t':
                            // arrayList is one of the shared locals and starts as null. It stays
                            // null when field 9 is absent, and null is then what n0 receives.
                            arrayList = SafeParcelReader.u(b, target, ExtraBundleHolder.CREATOR);
                            break;
                        case '\n':
                            string9 = SafeParcelReader.q(target, b);
                            break;
                        default:
                            SafeParcelReader.O(target, b);
                            break;
                    }
                }
                SafeParcelReader.w(previous3, b);
                return new GoogleSignInOptions(payloadObj, arrayList2, level1, hmac, product, certSignatureOrId, string7, string8, GoogleSignInOptions.n0(arrayList), string9);
            // Branch 5 reads only fields 4, 7 and 8. It does not call a constructor with
            // arguments; instead it creates an empty SignInAccount and assigns its fields
            // afterwards.
            case 5:
                int accountEnd = SafeParcelReader.P(b);
                // Both string accumulators start as an empty string rather than null, so a parcel
                // without field 4 or field 8 leaves "" in the corresponding local.
                String string10 = "";
                String str = string10;
                while (b.dataPosition() < accountEnd) {
                    int overrideValue = b.readInt();
                    char c = (char) overrideValue;
                    if (c != 4) {
                        if (c != 7) {
                            if (c != 8) {
                                SafeParcelReader.O(overrideValue, b);
                            } else {
                                str = SafeParcelReader.q(overrideValue, b);
                            }
                        } else {
                            id = (GoogleSignInAccount) SafeParcelReader.p(b, overrideValue, GoogleSignInAccount.CREATOR);
                        }
                    } else {
                        string10 = SafeParcelReader.q(overrideValue, b);
                    }
                }
                SafeParcelReader.w(accountEnd, b);
                // The nested account from field 7 is stored first. Each string is passed to
                // Preconditions.g, together with a message, before it is stored. If g throws, the
                // object built so far is discarded with the exception.
                SignInAccount visibleGetter = new SignInAccount();
                visibleGetter.b = id;
                Preconditions.g("8.3 and 8.4 SDKs require non-null email", string10);
                visibleGetter.a = string10;
                Preconditions.g("8.3 and 8.4 SDKs require non-null userId", str);
                visibleGetter.c = str;
                return visibleGetter;
            // Branch 6 reads ints at fields 1, 4 and 5, a long at 2 and strings at 3 and 6. They
            // are passed to the constructor in field-number order 1 to 6.
            case 6:
                int digit2 = SafeParcelReader.P(b);
                int digit3 = 0;
                long timestamp = 0;
                int parsedDigit = 0;
                int payloadObjFloat = 0;
                String string11 = null;
                String string12 = null;
                while (b.dataPosition() < digit2) {
                    int descriptor = b.readInt();
                    switch ((char) descriptor) {
                        case 1:
                            payloadObjFloat = SafeParcelReader.I(descriptor, b);
                            break;
                        case 2:
                            timestamp = SafeParcelReader.J(descriptor, b);
                            break;
                        case 3:
                            string11 = SafeParcelReader.q(descriptor, b);
                            break;
                        case 4:
                            parsedDigit = SafeParcelReader.I(descriptor, b);
                            break;
                        case 5:
                            digit3 = SafeParcelReader.I(descriptor, b);
                            break;
                        case 6:
                            string12 = SafeParcelReader.q(descriptor, b);
                            break;
                        default:
                            SafeParcelReader.O(descriptor, b);
                            break;
                    }
                }
                SafeParcelReader.w(digit2, b);
                return new ScopeRequest(payloadObjFloat, timestamp, string11, parsedDigit, digit3, string12);
            // Branch 7 maps fields 1 to 4 onto the constructor in order: two ints, a string, and
            // an Account read with Account.CREATOR. It reuses the shared digit and string locals.
            case 7:
                int cWidth = SafeParcelReader.P(b);
                int payloadString2 = 0;
                Account level2 = null;
                while (b.dataPosition() < cWidth) {
                    int length = b.readInt();
                    char p = (char) length;
                    if (p != 1) {
                        if (p != 2) {
                            if (p != 3) {
                                if (p != 4) {
                                    SafeParcelReader.O(length, b);
                                } else {
                                    level2 = (Account) SafeParcelReader.p(b, length, Account.CREATOR);
                                }
                            } else {
                                string = SafeParcelReader.q(length, b);
                            }
                        } else {
                            payloadString2 = SafeParcelReader.I(length, b);
                        }
                    } else {
                        digit = SafeParcelReader.I(length, b);
                    }
                }
                SafeParcelReader.w(cWidth, b);
                return new AccountRequest(digit, payloadString2, string, level2);
            // Branch 8 reads an int at field 1 and, at field 2, a list built with
            // ScopeRequest.CREATOR. When field 2 is absent the holder receives the shared
            // arrayList still set to null.
            case 8:
                int fontSizeBiDegree = SafeParcelReader.P(b);
                while (b.dataPosition() < fontSizeBiDegree) {
                    int fontSizeMeasurePixelDegree = b.readInt();
                    char payloadStringOverride = (char) fontSizeMeasurePixelDegree;
                    if (payloadStringOverride != 1) {
                        if (payloadStringOverride != 2) {
                            SafeParcelReader.O(fontSizeMeasurePixelDegree, b);
                        } else {
                            arrayList = SafeParcelReader.u(b, fontSizeMeasurePixelDegree, ScopeRequest.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(fontSizeMeasurePixelDegree, b);
                    }
                }
                SafeParcelReader.w(fontSizeBiDegree, b);
                return new ScopeListHolder(digit, arrayList);
            // Branch 9 reads a boolean at field 1 and longs at fields 2 and 3. The constructor
            // takes them in reverse: field 3, then field 2, then field 1.
            case 9:
                int rangeEnd = SafeParcelReader.P(b);
                long valueHashed = 0;
                long previous4 = 0;
                boolean specialGetter = false;
                while (b.dataPosition() < rangeEnd) {
                    int previousProtocol = b.readInt();
                    char floatPairPart = (char) previousProtocol;
                    if (floatPairPart != 1) {
                        if (floatPairPart != 2) {
                            if (floatPairPart != 3) {
                                SafeParcelReader.O(previousProtocol, b);
                            } else {
                                valueHashed = SafeParcelReader.J(previousProtocol, b);
                            }
                        } else {
                            previous4 = SafeParcelReader.J(previousProtocol, b);
                        }
                    } else {
                        specialGetter = SafeParcelReader.E(previousProtocol, b);
                    }
                }
                SafeParcelReader.w(rangeEnd, b);
                return new TimeRange(valueHashed, previous4, specialGetter);
            // Branch 10 starts at field 2; a field 1 is handed to O. The boolean for field 8
            // starts as true, unlike the booleans in other branches, so leaving it out yields true
            // rather than false.
            case 10:
                int digit4 = SafeParcelReader.P(b);
                zzr disable = null;
                byte[] int2 = null;
                int[] optionalInsetDegree = null;
                int[] product2 = null;
                String[] valueGetter = null;
                byte[][] range2 = null;
                ExtraItem[] max = null;
                boolean fontSizeDegree = true;
                while (b.dataPosition() < digit4) {
                    int cHeight = b.readInt();
                    switch ((char) cHeight) {
                        case 2:
                            disable = (zzr) SafeParcelReader.p(b, cHeight, com.google.android.gms.internal.clearcut.zzr.CREATOR);
                            break;
                        case 3:
                            int2 = SafeParcelReader.l(cHeight, b);
                            break;
                        case 4:
                            // Fields 4 and 6 are both int arrays read through o, but the
                            // constructor takes field 4 before field 5's string array and field 6
                            // after it. The order of arguments follows field numbers 2 to 9.
                            product2 = SafeParcelReader.o(cHeight, b);
                            break;
                        case 5:
                            valueGetter = SafeParcelReader.r(cHeight, b);
                            break;
                        case 6:
                            optionalInsetDegree = SafeParcelReader.o(cHeight, b);
                            break;
                        case 7:
                            range2 = SafeParcelReader.n(cHeight, b);
                            break;
                        case 8:
                            fontSizeDegree = SafeParcelReader.E(cHeight, b);
                            break;
                        case '\t':
                            // Field 9 is read with t as a typed ExtraItem array, rather than the
                            // ArrayList that u returns in other branches. The cast relies on t
                            // building its array with the creator it receives.
                            max = (ExtraItem[]) SafeParcelReader.t(b, cHeight, ExtraItem.CREATOR);
                            break;
                        default:
                            SafeParcelReader.O(cHeight, b);
                            break;
                    }
                }
                SafeParcelReader.w(digit4, b);
                return new ResolveResult(disable, int2, product2, valueGetter, optionalInsetDegree, range2, fontSizeDegree, max);
            // Branch 11 knows a single field, an Intent at field 1. When it is absent, the holder
            // is constructed with the shared null local.
            case 11:
                int intentEnd = SafeParcelReader.P(b);
                while (b.dataPosition() < intentEnd) {
                    int previousHeightDp = b.readInt();
                    if ((char) previousHeightDp != 1) {
                        SafeParcelReader.O(previousHeightDp, b);
                    } else {
                        foregroundService = (Intent) SafeParcelReader.p(b, previousHeightDp, Intent.CREATOR);
                    }
                }
                SafeParcelReader.w(intentEnd, b);
                return new IntentHolder(foregroundService);
            // Branch 12 has no header, bound or loop. It reads one strong binder directly at the
            // current position with Parcel.readStrongBinder, so the writer must have placed that
            // binder there with writeStrongBinder.
            case 12:
                IBinder intPoint = b.readStrongBinder();
                return new BinderHolder(intPoint);
            // Branch 13 reads an int at field 1 and a string at field 2, passing them in that
            // order. The string is null when field 2 is missing.
            case 13:
                int scopeEnd = SafeParcelReader.P(b);
                String payloadString3 = null;
                while (b.dataPosition() < scopeEnd) {
                    int fontSize = b.readInt();
                    char c2 = (char) fontSize;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            SafeParcelReader.O(fontSize, b);
                        } else {
                            payloadString3 = SafeParcelReader.q(fontSize, b);
                        }
                    } else {
                        digit = SafeParcelReader.I(fontSize, b);
                    }
                }
                SafeParcelReader.w(scopeEnd, b);
                return new Scope(digit, payloadString3);
            // Status takes field 1000 as its first argument, followed by fields 1, 2, 3 and 4.
            // Field 4 is a ConnectionError, read with ConnectionError.CREATOR.
            case 14:
                String str2 = null;
                PendingIntent payloadString4 = null;
                ConnectionError thresholdValue = null;
                int digit5 = 0;
                int value3 = 0;
                int previous5 = SafeParcelReader.P(b);
                while (b.dataPosition() < previous5) {
                    int cDepth = b.readInt();
                    char c3 = (char) cDepth;
                    if (c3 != 1) {
                        if (c3 != 2) {
                            if (c3 != 3) {
                                if (c3 != 4) {
                                    if (c3 != 1000) {
                                        SafeParcelReader.O(cDepth, b);
                                    } else {
                                        value3 = SafeParcelReader.I(cDepth, b);
                                    }
                                } else {
                                    thresholdValue = (ConnectionError) SafeParcelReader.p(b, cDepth, ConnectionError.CREATOR);
                                }
                            } else {
                                payloadString4 = (PendingIntent) SafeParcelReader.p(b, cDepth, PendingIntent.CREATOR);
                            }
                        } else {
                            str2 = SafeParcelReader.q(cDepth, b);
                        }
                    } else {
                        digit5 = SafeParcelReader.I(cDepth, b);
                    }
                }
                SafeParcelReader.w(previous5, b);
                return new Status(value3, digit5, str2, payloadString4, thresholdValue);
            // Branch 15 reads a string array at field 1, a CursorWindow array at field 2, an int
            // at 3, a Bundle at 4 and an int at 1000. The constructor takes field 1000 first and
            // then fields 1 to 4.
            case 15:
                int length1 = SafeParcelReader.P(b);
                int parsedValue = 0;
                CursorWindow[] byFloat = null;
                String[] alphaFloat = null;
                Bundle otherBundle = null;
                int digit6 = 0;
                while (b.dataPosition() < length1) {
                    int third = b.readInt();
                    char c4 = (char) third;
                    if (c4 != 1) {
                        if (c4 != 2) {
                            if (c4 != 3) {
                                if (c4 != 4) {
                                    if (c4 != 1000) {
                                        SafeParcelReader.O(third, b);
                                    } else {
                                        digit6 = SafeParcelReader.I(third, b);
                                    }
                                } else {
                                    otherBundle = SafeParcelReader.i(third, b);
                                }
                            } else {
                                parsedValue = SafeParcelReader.I(third, b);
                            }
                        } else {
                            byFloat = (CursorWindow[]) SafeParcelReader.t(b, third, CursorWindow.CREATOR);
                        }
                    } else {
                        alphaFloat = SafeParcelReader.r(third, b);
                    }
                }
                SafeParcelReader.w(length1, b);
                DataHolder patternC = new DataHolder(digit6, alphaFloat, byFloat, parsedValue, otherBundle);
                // map each column name to its index
                patternC.c = new Bundle();
                // Each string in b becomes a key whose value is its position. Since putInt
                // replaces an existing key, a repeated name ends up with its last index: for b of
                // {"x","y","x"} the bundle maps x to 2 and y to 1.
                for (int i = 0; i < patternC.b.length; i++) {
                    patternC.c.putInt(patternC.b[i], i);
                }
                // record the first row of each cursor window
                patternC.u = new int[patternC.d.length];
                // The running total is set to the previous window's start position plus its row
                // count, regardless of earlier windows, because total + rows − (total − start)
                // equals start + rows.
                int heightPixels = 0;
                for (int i2 = 0; i2 < patternC.d.length; i2++) {
                    CursorWindow valueString = patternC.d[i2];
                    patternC.u[i2] = heightPixels;
                    int min = valueString.getStartPosition();
                    // Worked example with window 0 starting at 0 with 10 rows and window 1
                    // starting at 10 with 5 rows: u becomes {0, 10} and the total ends at 15. If
                    // window 1 started at 8 instead, u[1] would still be 10 and the total would
                    // end at 13.
                    heightPixels += valueString.getNumRows() - (heightPixels - min);
                }
                // The holder is returned only after both passes, so c and u are already filled
                // when the caller first receives it.
                return patternC;
            // Branch 16 reads an int at field 1 and a list built with MethodInvocation.CREATOR at
            // field 2. The shared arrayList stays null when no list is present.
            case 16:
                int telemetryEnd = SafeParcelReader.P(b);
                while (b.dataPosition() < telemetryEnd) {
                    int positionLong = b.readInt();
                    char c5 = (char) positionLong;
                    if (c5 != 1) {
                        if (c5 != 2) {
                            SafeParcelReader.O(positionLong, b);
                        } else {
                            arrayList = SafeParcelReader.u(b, positionLong, MethodInvocation.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(positionLong, b);
                    }
                }
                SafeParcelReader.w(telemetryEnd, b);
                return new TelemetryData(digit, arrayList);
            // Branch 17 passes fields 1 through 9 to the constructor in numeric order. The longs
            // at fields 4 and 5 are read with J and the strings at 6 and 7 with q.
            case 17:
                int qas = SafeParcelReader.P(b);
                long sdkVersion = 0;
                long endTime = 0;
                int i2 = 0;
                int positionIndex = 0;
                // Only this accumulator starts at −1 rather than 0, so a parcel without field 9
                // produces −1 for the last constructor argument. A field 9 that is present, even
                // with a value of 0, replaces it.
                int name1 = -1;
                String type1 = null;
                String packageName = null;
                int frAdId = 0;
                int serviceIndex = 0;
                while (b.dataPosition() < qas) {
                    int qos = b.readInt();
                    switch ((char) qos) {
                        case 1:
                            i2 = SafeParcelReader.I(qos, b);
                            break;
                        case 2:
                            positionIndex = SafeParcelReader.I(qos, b);
                            break;
                        case 3:
                            frAdId = SafeParcelReader.I(qos, b);
                            break;
                        case 4:
                            sdkVersion = SafeParcelReader.J(qos, b);
                            break;
                        case 5:
                            endTime = SafeParcelReader.J(qos, b);
                            break;
                        case 6:
                            type1 = SafeParcelReader.q(qos, b);
                            break;
                        case 7:
                            packageName = SafeParcelReader.q(qos, b);
                            break;
                        case 8:
                            serviceIndex = SafeParcelReader.I(qos, b);
                            break;
                        case '\t':
                            name1 = SafeParcelReader.I(qos, b);
                            break;
                        default:
                            SafeParcelReader.O(qos, b);
                            break;
                    }
                }
                SafeParcelReader.w(qas, b);
                return new MethodInvocation(i2, positionIndex, frAdId, sdkVersion, endTime, type1, packageName, serviceIndex, name1);
            // Branch 18 takes ints at fields 1 and 3, an Account at 2 and a GoogleSignInAccount at
            // 4. It passes them in field order 1, 2, 3, 4.
            case 18:
                int qos2 = SafeParcelReader.P(b);
                int minutesOffset = 0;
                GoogleSignInAccount coordinatesString = null;
                Account axis = null;
                while (b.dataPosition() < qos2) {
                    int remainder = b.readInt();
                    char c6 = (char) remainder;
                    if (c6 != 1) {
                        if (c6 != 2) {
                            if (c6 != 3) {
                                if (c6 != 4) {
                                    SafeParcelReader.O(remainder, b);
                                } else {
                                    coordinatesString = (GoogleSignInAccount) SafeParcelReader.p(b, remainder, GoogleSignInAccount.CREATOR);
                                }
                            } else {
                                minutesOffset = SafeParcelReader.I(remainder, b);
                            }
                        } else {
                            axis = (Account) SafeParcelReader.p(b, remainder, Account.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(remainder, b);
                    }
                }
                SafeParcelReader.w(qos2, b);
                return new g0_2(digit, axis, minutesOffset, coordinatesString);
            // Branch 19 reads an int at field 1, a binder at 2 through H, a ConnectionError at 3
            // and booleans at 4 and 5. The constructor receives them in that numeric order.
            case 19:
                int qos3 = SafeParcelReader.P(b);
                IBinder remoteFeatureConfig = null;
                ConnectionError constraint = null;
                int i4 = 0;
                boolean qualityByLocation = false;
                boolean locationInfo = false;
                while (b.dataPosition() < qos3) {
                    int feature1 = b.readInt();
                    char c7 = (char) feature1;
                    if (c7 != 1) {
                        if (c7 != 2) {
                            if (c7 != 3) {
                                if (c7 != 4) {
                                    if (c7 != 5) {
                                        SafeParcelReader.O(feature1, b);
                                    } else {
                                        locationInfo = SafeParcelReader.E(feature1, b);
                                    }
                                } else {
                                    qualityByLocation = SafeParcelReader.E(feature1, b);
                                }
                            } else {
                                constraint = (ConnectionError) SafeParcelReader.p(b, feature1, ConnectionError.CREATOR);
                            }
                        } else {
                            remoteFeatureConfig = SafeParcelReader.H(feature1, b);
                        }
                    } else {
                        i4 = SafeParcelReader.I(feature1, b);
                    }
                }
                SafeParcelReader.w(qos3, b);
                return new h0_2(i4, remoteFeatureConfig, constraint, qualityByLocation, locationInfo);
            // Branch 20 mixes ints at fields 1, 4 and 5 with booleans at 2 and 3. Despite the
            // local names, the constructor receives the values in field order 1 to 5.
            case 20:
                int cxtWrap = SafeParcelReader.P(b);
                int scanResultList = 0;
                int wasFinal = 0;
                int bDelay = 0;
                boolean validationRequired = false;
                boolean backgroundQuality = false;
                while (b.dataPosition() < cxtWrap) {
                    int settingsHeader = b.readInt();
                    char c8 = (char) settingsHeader;
                    if (c8 != 1) {
                        if (c8 != 2) {
                            if (c8 != 3) {
                                if (c8 != 4) {
                                    if (c8 != 5) {
                                        SafeParcelReader.O(settingsHeader, b);
                                    } else {
                                        wasFinal = SafeParcelReader.I(settingsHeader, b);
                                    }
                                } else {
                                    bDelay = SafeParcelReader.I(settingsHeader, b);
                                }
                            } else {
                                backgroundQuality = SafeParcelReader.E(settingsHeader, b);
                            }
                        } else {
                            validationRequired = SafeParcelReader.E(settingsHeader, b);
                        }
                    } else {
                        scanResultList = SafeParcelReader.I(settingsHeader, b);
                    }
                }
                SafeParcelReader.w(cxtWrap, b);
                return new RootTelemetryConfiguration(scanResultList, validationRequired, backgroundQuality, bDelay, wasFinal);
            // Branch 21 builds its result with a no-argument constructor and then assigns fields 1
            // to 4 to a, b, c and d in order. The Bundle from field 1 uses the shared bundle
            // local, which stays null if that field is absent.
            case 21:
                int wlssid = SafeParcelReader.P(b);
                ConnectionTelemetryConfiguration completion = null;
                ClientFeature[] gson = null;
                int completeB = 0;
                while (b.dataPosition() < wlssid) {
                    int substringIndex = b.readInt();
                    char c9 = (char) substringIndex;
                    if (c9 != 1) {
                        if (c9 != 2) {
                            if (c9 != 3) {
                                if (c9 != 4) {
                                    SafeParcelReader.O(substringIndex, b);
                                } else {
                                    completion = (ConnectionTelemetryConfiguration) SafeParcelReader.p(b, substringIndex, ConnectionTelemetryConfiguration.CREATOR);
                                }
                            } else {
                                completeB = SafeParcelReader.I(substringIndex, b);
                            }
                        } else {
                            gson = (ClientFeature[]) SafeParcelReader.t(b, substringIndex, ClientFeature.CREATOR);
                        }
                    } else {
                        bundle = SafeParcelReader.i(substringIndex, b);
                    }
                }
                SafeParcelReader.w(wlssid, b);
                u0_2 responseHolder = new u0_2();
                responseHolder.a = bundle;
                responseHolder.b = gson;
                responseHolder.c = completeB;
                responseHolder.d = completion;
                return responseHolder;
            // Branch 22 nests a RootTelemetryConfiguration at field 1, then reads booleans at 2
            // and 3, an int array at 4, an int at 5 and another int array at 6. The constructor
            // follows field order 1 to 6.
            case 22:
                int lastZero = SafeParcelReader.P(b);
                RootTelemetryConfiguration original = null;
                int[] target2 = null;
                int transitionIds = 0;
                boolean qos4 = false;
                int[] indexPlusOne = null;
                boolean local = false;
                while (b.dataPosition() < lastZero) {
                    int zIndex = b.readInt();
                    switch ((char) zIndex) {
                        case 1:
                            original = (RootTelemetryConfiguration) SafeParcelReader.p(b, zIndex, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            local = SafeParcelReader.E(zIndex, b);
                            break;
                        case 3:
                            qos4 = SafeParcelReader.E(zIndex, b);
                            break;
                        case 4:
                            indexPlusOne = SafeParcelReader.o(zIndex, b);
                            break;
                        case 5:
                            transitionIds = SafeParcelReader.I(zIndex, b);
                            break;
                        case 6:
                            target2 = SafeParcelReader.o(zIndex, b);
                            break;
                        default:
                            SafeParcelReader.O(zIndex, b);
                            break;
                    }
                }
                SafeParcelReader.w(lastZero, b);
                return new ConnectionTelemetryConfiguration(original, local, qos4, indexPlusOne, transitionIds, target2);
            // Unlike most branches, several defaults here are not null. Field 6 starts as C, field
            // 7 as a new empty Bundle, and fields 10 and 11 both start as D. An absent field
            // therefore yields these values instead of null.
            case 23:
                int requestEnd = SafeParcelReader.P(b);
                Account accessToken = null;
                Scope[] allowedWidgets = GetServiceRequest.C;
                Bundle bundle2 = new Bundle();
                ClientFeature[] statsLocation = GetServiceRequest.D;
                ClientFeature[] mDecoded = statsLocation;
                int oAuthToken = 0;
                int requestType = 0;
                int requestVersion = 0;
                String nextToken = null;
                IBinder device = null;
                boolean locationTable = false;
                int forShare = 0;
                boolean requestFlag = false;
                String name2 = null;
                while (b.dataPosition() < requestEnd) {
                    int requestHeader = b.readInt();
                    switch ((char) requestHeader) {
                        case 1:
                            oAuthToken = SafeParcelReader.I(requestHeader, b);
                            break;
                        case 2:
                            requestType = SafeParcelReader.I(requestHeader, b);
                            break;
                        case 3:
                            requestVersion = SafeParcelReader.I(requestHeader, b);
                            break;
                        case 4:
                            nextToken = SafeParcelReader.q(requestHeader, b);
                            break;
                        case 5:
                            device = SafeParcelReader.H(requestHeader, b);
                            break;
                        case 6:
                            allowedWidgets = (Scope[]) SafeParcelReader.t(b, requestHeader, Scope.CREATOR);
                            break;
                        case 7:
                            bundle2 = SafeParcelReader.i(requestHeader, b);
                            break;
                        case '\b':
                            accessToken = (Account) SafeParcelReader.p(b, requestHeader, Account.CREATOR);
                            break;
                        // Field 9 is grouped with default and handed to O, which matches
                        // writeConfigToParcel never writing a field 9.
                        case '\t':
                        default:
                            SafeParcelReader.O(requestHeader, b);
                            break;
                        case '\n':
                            mDecoded = (ClientFeature[]) SafeParcelReader.t(b, requestHeader, ClientFeature.CREATOR);
                            break;
                        case 11:
                            statsLocation = (ClientFeature[]) SafeParcelReader.t(b, requestHeader, ClientFeature.CREATOR);
                            break;
                        case '\f':
                            locationTable = SafeParcelReader.E(requestHeader, b);
                            break;
                        case '\r':
                            forShare = SafeParcelReader.I(requestHeader, b);
                            break;
                        case 14:
                            requestFlag = SafeParcelReader.E(requestHeader, b);
                            break;
                        case 15:
                            name2 = SafeParcelReader.q(requestHeader, b);
                            break;
                    }
                }
                SafeParcelReader.w(requestEnd, b);
                // Arguments follow field numbers 1 to 8 and then 10 to 15, which is the same
                // sequence writeConfigToParcel emits. A new field needs matching changes in both
                // places.
                return new GetServiceRequest(oAuthToken, requestType, requestVersion, nextToken, device, allowedWidgets, bundle2, accessToken, mDecoded, statsLocation, locationTable, forShare, requestFlag, name2);
            // Branch 24 reads an int at field 1 and a nested ErrorDetails at field 2. It passes
            // them in field order, with null for a missing field 2.
            case 24:
                int responseEnd = SafeParcelReader.P(b);
                while (b.dataPosition() < responseEnd) {
                    int maxHeight = b.readInt();
                    char c10 = (char) maxHeight;
                    if (c10 != 1) {
                        if (c10 != 2) {
                            SafeParcelReader.O(maxHeight, b);
                        } else {
                            thickness = (ErrorDetails) SafeParcelReader.p(b, maxHeight, ErrorDetails.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(maxHeight, b);
                    }
                }
                SafeParcelReader.w(responseEnd, b);
                return new ErrorResponse(digit, thickness);
            // Branch 25 reads an int at field 1 and an ErrorItem list at field 2. The constructor
            // takes them in reverse, list first and int second.
            case 25:
                int instance = SafeParcelReader.P(b);
                while (b.dataPosition() < instance) {
                    int instanceValue = b.readInt();
                    char c11 = (char) instanceValue;
                    if (c11 != 1) {
                        if (c11 != 2) {
                            SafeParcelReader.O(instanceValue, b);
                        } else {
                            arrayList = SafeParcelReader.u(b, instanceValue, ErrorItem.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(instanceValue, b);
                    }
                }
                SafeParcelReader.w(instance, b);
                return new ErrorDetails(arrayList, digit);
            // Branch 26 reads an int, a string and another int at fields 1, 2 and 3. It passes
            // them in that order, reusing the shared digit and string locals.
            case 26:
                int itemEnd = SafeParcelReader.P(b);
                int value4 = 0;
                while (b.dataPosition() < itemEnd) {
                    int p2 = b.readInt();
                    char c12 = (char) p2;
                    if (c12 != 1) {
                        if (c12 != 2) {
                            if (c12 != 3) {
                                SafeParcelReader.O(p2, b);
                            } else {
                                value4 = SafeParcelReader.I(p2, b);
                            }
                        } else {
                            string = SafeParcelReader.q(p2, b);
                        }
                    } else {
                        digit = SafeParcelReader.I(p2, b);
                    }
                }
                SafeParcelReader.w(itemEnd, b);
                return new ErrorItem(digit, string, value4);
            // Branch 27 reads an int at field 1, a string at 2 and an ErrorInfo at 3. The
            // constructor receives them reversed: field 3, then field 2, then field 1.
            case 27:
                int reasonValue = SafeParcelReader.P(b);
                int q = 0;
                ErrorInfo desiredCoordinate = null;
                while (b.dataPosition() < reasonValue) {
                    int tags = b.readInt();
                    char c13 = (char) tags;
                    if (c13 != 1) {
                        if (c13 != 2) {
                            if (c13 != 3) {
                                SafeParcelReader.O(tags, b);
                            } else {
                                desiredCoordinate = (ErrorInfo) SafeParcelReader.p(b, tags, ErrorInfo.CREATOR);
                            }
                        } else {
                            string = SafeParcelReader.q(tags, b);
                        }
                    } else {
                        q = SafeParcelReader.I(tags, b);
                    }
                }
                SafeParcelReader.w(reasonValue, b);
                return new ErrorEntry(desiredCoordinate, string, q);
            // Branch 28 reads an int at field 1, a ResourceItem list at field 2 and a string at
            // field 3. The constructor receives field 1, then field 3, then field 2.
            case 28:
                int recurseDepth = SafeParcelReader.P(b);
                String str3 = null;
                while (b.dataPosition() < recurseDepth) {
                    int recursiveValue = b.readInt();
                    char charAtIndex = (char) recursiveValue;
                    if (charAtIndex != 1) {
                        if (charAtIndex != 2) {
                            if (charAtIndex != 3) {
                                SafeParcelReader.O(recursiveValue, b);
                            } else {
                                str3 = SafeParcelReader.q(recursiveValue, b);
                            }
                        } else {
                            arrayList = SafeParcelReader.u(b, recursiveValue, ResourceItem.CREATOR);
                        }
                    } else {
                        digit = SafeParcelReader.I(recursiveValue, b);
                    }
                }
                SafeParcelReader.w(recurseDepth, b);
                return new ResourceList(digit, str3, arrayList);
            // Reached for every selector outside 0 to 28. It reads an int at field 1, a string at
            // 2 and an ErrorEntry list at 3, passing them in field order to build a ResourceItem.
            default:
                int fontSizeBtDegree2 = SafeParcelReader.P(b);
                ArrayList arrayList4 = null;
                while (b.dataPosition() < fontSizeBtDegree2) {
                    int pixel = b.readInt();
                    char charDecrement = (char) pixel;
                    if (charDecrement != 1) {
                        if (charDecrement != 2) {
                            if (charDecrement != 3) {
                                SafeParcelReader.O(pixel, b);
                            } else {
                                arrayList4 = SafeParcelReader.u(b, pixel, ErrorEntry.CREATOR);
                            }
                        } else {
                            string = SafeParcelReader.q(pixel, b);
                        }
                    } else {
                        digit = SafeParcelReader.I(pixel, b);
                    }
                }
                SafeParcelReader.w(fontSizeBtDegree2, b);
                return new ResourceItem(digit, string, arrayList4);
        }
    }

    /**
     * Allocates an array whose element class matches what createFromParcel builds for the same
     * selector; each slot starts as null. The size goes straight into the array creation, so a
     * negative size throws NegativeArraySizeException from Java itself.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new PendingActionParams[size];
            case 1:
                return new ExtraBundleHolder[size];
            case 2:
                return new SignInConfiguration[size];
            case 3:
                return new GoogleSignInAccount[size];
            case 4:
                return new GoogleSignInOptions[size];
            case 5:
                return new SignInAccount[size];
            case 6:
                return new ScopeRequest[size];
            case 7:
                return new AccountRequest[size];
            case 8:
                return new ScopeListHolder[size];
            case 9:
                return new TimeRange[size];
            case 10:
                return new ResolveResult[size];
            case 11:
                return new IntentHolder[size];
            case 12:
                return new BinderHolder[size];
            case 13:
                return new Scope[size];
            case 14:
                return new Status[size];
            case 15:
                return new DataHolder[size];
            case 16:
                return new TelemetryData[size];
            case 17:
                return new MethodInvocation[size];
            case 18:
                return new g0_2[size];
            case 19:
                return new h0_2[size];
            case 20:
                return new RootTelemetryConfiguration[size];
            case 21:
                return new u0_2[size];
            case 22:
                return new ConnectionTelemetryConfiguration[size];
            case 23:
                return new GetServiceRequest[size];
            case 24:
                return new ErrorResponse[size];
            case 25:
                return new ErrorDetails[size];
            case 26:
                return new ErrorItem[size];
            case 27:
                return new ErrorEntry[size];
            case 28:
                return new ResourceList[size];
            default:
                // Like the default branch of createFromParcel, this covers every selector outside
                // 0 to 28, so both methods agree on ResourceItem for unknown values.
                return new ResourceItem[size];
        }
    }
}
