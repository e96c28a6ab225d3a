package app.parcel3;

import bundles.BundleHolder;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import holders.ParcelableFieldHolder;

import com.google.android.gms.internal.firebase_auth_api.zzade;
import com.google.android.gms.internal.firebase_auth_api.zzaea;
import com.google.android.gms.internal.firebase_auth_api.zzaec;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.timepicker.g_2;

import safeparcel.SafeParcelReader;

import auth.CredentialPayload;
import auth.EmptyPayload;
import auth.FourStringHolder;
import auth.ProviderPayload;
import auth.SingleStringHolder;
import auth.SingleStringPayload;
import auth.StringPairHolder;
import auth.ThreeStringHolder;
import auth.TimestampedToken;

import authuser.AccountDetailsPayload;
import authuser.CompositePayload;
import authuser.ListPayload;
import authuser.ProfilePayload;
import authuser.SessionPayload;
import authuser.TimeRangePayload;

import java.util.ArrayList;

public final class ParcelableTypeCreator implements Parcelable.Creator {
    public final int type;
    public ParcelableTypeCreator(int i) { this.type = i; }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                IntegerHolder integerHolder = new IntegerHolder(parcel);
                integerHolder.value = (Integer) parcel.readValue(IntegerHolder.class.getClassLoader());
                return integerHolder;
            }
            case 1: {
                // read order differs from the constructor's argument order
                n_2 first = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 second = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                n_2 third = (n_2) parcel.readParcelable(n_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 fourth = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                int intValue = parcel.readInt();
                return new com.google.android.material.datepicker.c_2(first, second, fourth, third, intValue);
            }
            case 2: { return new com.google.android.material.datepicker.d_2(parcel.readLong()); }
            case 3: { return com.google.android.material.datepicker.n_2.a(parcel.readInt(), parcel.readInt()); }
            case 4: {
                ParcelableFieldHolder parcelableFieldHolder = new ParcelableFieldHolder();
                parcelableFieldHolder.intValue = parcel.readInt();
                parcelableFieldHolder.value = (values.ParcelableValue) parcel.readParcelable(ParcelableFieldHolder.class.getClassLoader());
                return parcelableFieldHolder;
            }
            case 5: { return new g_2(parcel); }
            case 6: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                long second = 0;
                long first = 0;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    char c = (char) header;
                    if (c != '\u0001') {
                        if (c != '\u0002') { SafeParcelReader.skipUnknownField(header, parcel);
                        } else { second = SafeParcelReader.readLong(header, parcel); }
                    } else { first = SafeParcelReader.readLong(header, parcel); }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new TimeRangePayload(first, second);
            }
            case 7: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<TimestampedToken> tokens = null;
                authuser.NamedPayloadGroup namedPayloadGroup = null;
                String stringHolder = null;
                ProviderPayload providerPayload = null;
                ProfilePayload profilePayload = null;
                ArrayList<CredentialPayload> credentials = null;
                while (parcel.dataPosition() < i) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1:
                            tokens = SafeParcelReader.createTypedList(parcel, header, TimestampedToken.CREATOR);
                            break;
                        case 2:
                            namedPayloadGroup = (authuser.NamedPayloadGroup)SafeParcelReader.createParcelable(parcel, header, authuser.NamedPayloadGroup.CREATOR);
                            break;
                        case 3:
                            stringHolder = SafeParcelReader.createString(header, parcel);
                            break;
                        case 4:
                            providerPayload = (ProviderPayload)SafeParcelReader.createParcelable(parcel, header, ProviderPayload.CREATOR);
                            break;
                        case 5:
                            profilePayload = (ProfilePayload)SafeParcelReader.createParcelable(parcel, header, ProfilePayload.CREATOR);
                            break;
                        case 6:
                            credentials = SafeParcelReader.createTypedList(parcel, header, CredentialPayload.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(header, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new authuser.MultiPartPayload(tokens, namedPayloadGroup, stringHolder, providerPayload, profilePayload, credentials);
            }
            case 8: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                ArrayList<TimestampedToken> tokens = null;
                ArrayList<CredentialPayload> credentials = null;
                ProfilePayload profilePayload = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { firstString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0003') { tokens = SafeParcelReader.createTypedList(parcel, j, TimestampedToken.CREATOR);
                    } else if (c == '\u0004') { credentials = SafeParcelReader.createTypedList(parcel, j, CredentialPayload.CREATOR);
                    } else if (c != '\u0005') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { profilePayload = (ProfilePayload)SafeParcelReader.createParcelable(parcel, j, ProfilePayload.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                authuser.NamedPayloadGroup namedPayloadGroup = new authuser.NamedPayloadGroup();
                namedPayloadGroup.firstString = firstString;
                namedPayloadGroup.secondString = secondString;
                namedPayloadGroup.tokens = tokens;
                namedPayloadGroup.credentials = credentials;
                namedPayloadGroup.profile = profilePayload;
                return namedPayloadGroup;
            }
            case 9: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                ArrayList<TimestampedToken> tokens = null;
                ArrayList<CredentialPayload> credentials = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { tokens = SafeParcelReader.createTypedList(parcel, j, TimestampedToken.CREATOR);
                    } else if (c != '\u0002') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { credentials = SafeParcelReader.createTypedList(parcel, j, CredentialPayload.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new ListPayload(tokens, credentials);
            }
            case 10: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                boolean z = false;
                String stringHolder = null;
                String secondString = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c != '\u0003') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { z = SafeParcelReader.readBoolean(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new SessionPayload(stringHolder, secondString, z);
            }
            case 11: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                ProfilePayload profilePayload = null;
                SessionPayload sessionPayload = null;
                ProviderPayload providerPayload = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { profilePayload = (ProfilePayload)SafeParcelReader.createParcelable(parcel, j, ProfilePayload.CREATOR);
                    } else if (c == '\u0002') { sessionPayload = (SessionPayload)SafeParcelReader.createParcelable(parcel, j, SessionPayload.CREATOR);
                    } else if (c != '\u0003') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { providerPayload = (ProviderPayload)SafeParcelReader.createParcelable(parcel, j, ProviderPayload.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                CompositePayload compositePayload = new CompositePayload();
                compositePayload.profile = profilePayload;
                compositePayload.session = sessionPayload;
                compositePayload.provider = providerPayload;
                return compositePayload;
            }
            case 12: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                boolean z = false;
                String sixthString = null;
                String firstString = null;
                String iconUri = null;
                String name = null;
                String thirdString = null;
                String email = null;
                String eighthString = null;
                while (parcel.dataPosition() < i) {
                    int k = parcel.readInt();
                    char c = (char) k;
                    if (c == '\u0001') { firstString = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0002') { iconUri = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0003') { thirdString = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0004') { email = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0005') { name = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0006') { sixthString = SafeParcelReader.createString(k, parcel);
                    } else if (c == '\u0007') { z = SafeParcelReader.readBoolean(k, parcel);
                    } else if (c != '\b') { SafeParcelReader.skipUnknownField(k, parcel);
                    } else { eighthString = SafeParcelReader.createString(k, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new AccountDetailsPayload(firstString, iconUri, name, email, thirdString, sixthString, z, eighthString);
            }
            case 13: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                boolean z = false;
                zzade zzadeValue = null;
                AccountDetailsPayload accountDetailsPayload = null;
                String firstString = null;
                String secondString = null;
                ArrayList<AccountDetailsPayload> accountDetailsList = null;
                ArrayList<String> stringArrayList = null;
                String seventhString = null;
                Boolean phoneEnrolledFlag = null;
                TimeRangePayload mfaEnrollmentTimeRange = null;
                ProviderPayload providerPayload = null;
                ListPayload listPayload = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char)j) {
                        case 1: zzadeValue = (zzade)SafeParcelReader.createParcelable(parcel, j, zzade.CREATOR); break;
                        case 2: accountDetailsPayload = (AccountDetailsPayload)SafeParcelReader.createParcelable(parcel, j, AccountDetailsPayload.CREATOR); break;
                        case 3: firstString = SafeParcelReader.createString(j, parcel); break;
                        case 4: secondString = SafeParcelReader.createString(j, parcel); break;
                        case 5: accountDetailsList = SafeParcelReader.createTypedList(parcel, j, AccountDetailsPayload.CREATOR); break;
                        case 6: stringArrayList = SafeParcelReader.createStringList(j, parcel); break;
                        case 7: seventhString = SafeParcelReader.createString(j, parcel); break;
                        case 8:
                            // optional boolean: a zero-sized field means null
                            int size = SafeParcelReader.readSize(j, parcel);
                            if (size == 0) { phoneEnrolledFlag = null; break; }
                            SafeParcelReader.ensureSize(parcel, size, 4);
                            phoneEnrolledFlag = parcel.readInt() != 0;
                            break;
                        case 9: mfaEnrollmentTimeRange = (TimeRangePayload)SafeParcelReader.createParcelable(parcel, j, TimeRangePayload.CREATOR); break;
                        case 10: z = SafeParcelReader.readBoolean(j, parcel); break;
                        case 11: providerPayload = (ProviderPayload)SafeParcelReader.createParcelable(parcel, j, ProviderPayload.CREATOR); break;
                        case 12: listPayload = (ListPayload)SafeParcelReader.createParcelable(parcel, j, ListPayload.CREATOR); break;
                        default: SafeParcelReader.skipUnknownField(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new ProfilePayload(zzadeValue, accountDetailsPayload, firstString, secondString, accountDetailsList, stringArrayList, seventhString, phoneEnrolledFlag, mfaEnrollmentTimeRange, z, providerPayload, listPayload);
            }
            case 14: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    if ((char)j != 1) { SafeParcelReader.skipUnknownField(j, parcel); } else {
                        stringHolder = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new SingleStringHolder(stringHolder);
            }
            case 15: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c != '\u0002') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { secondString = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new StringPairHolder(stringHolder, secondString);
            }
            case 16: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                boolean z = false;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0004') { thirdString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0005') { z = SafeParcelReader.readBoolean(j, parcel);
                    } else if (c != '\u0006') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { fourthString = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new FourStringHolder(stringHolder, secondString, thirdString, fourthString, z);
            }
            case 17: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                String thirdString = null;
                long longValue = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0003') { longValue = SafeParcelReader.readLong(j, parcel);
                    } else if (c != '\u0004') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { thirdString = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new TimestampedToken(longValue, stringHolder, secondString, thirdString);
            }
            case 18: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    if ((char)j != 1) { SafeParcelReader.skipUnknownField(j, parcel); } else {
                        stringHolder = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new SingleStringPayload(stringHolder);
            }
            case 19: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                zzaea zzaeaValue = null;
                long longValue = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0003') { longValue = SafeParcelReader.readLong(j, parcel);
                    } else if (c != '\u0004') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { zzaeaValue = (zzaea)SafeParcelReader.createParcelable(parcel, j, zzaea.CREATOR);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new CredentialPayload(stringHolder, secondString, longValue, zzaeaValue);
            }
            case 20: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c != '\u0002') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { secondString = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new auth.StringPairPayload(stringHolder, secondString);
            }
            case 21: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                boolean secondFlag = false;
                boolean firstFlag = false;
                String thirdString = null;
                String email = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0002') { email = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0003') { thirdString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0004') { firstFlag = SafeParcelReader.readBoolean(j, parcel);
                    } else if (c != '\u0005') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { secondFlag = SafeParcelReader.readBoolean(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new auth.BooleanStringPayload(email, thirdString, firstFlag, secondFlag);
            }
            case 22: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                String tenthString = null;
                String thirdString = null;
                String fourthString = null;
                String eighthString = null;
                String sixthString = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                int intValue = 0;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char)j) {
                        case 1: stringHolder = SafeParcelReader.createString(j, parcel); break;
                        case 2: secondString = SafeParcelReader.createString(j, parcel); break;
                        case 3: thirdString = SafeParcelReader.createString(j, parcel); break;
                        case 4: fourthString = SafeParcelReader.createString(j, parcel); break;
                        case 5: firstFlag = SafeParcelReader.readBoolean(j, parcel); break;
                        case 6: sixthString = SafeParcelReader.createString(j, parcel); break;
                        case 7: secondFlag = SafeParcelReader.readBoolean(j, parcel); break;
                        case 8: eighthString = SafeParcelReader.createString(j, parcel); break;
                        case 9: intValue = SafeParcelReader.readInt(j, parcel); break;
                        case 10: tenthString = SafeParcelReader.createString(j, parcel); break;
                        default: SafeParcelReader.skipUnknownField(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new auth.ExtendedSettingsPayload(stringHolder, secondString, thirdString, fourthString, firstFlag, sixthString, secondFlag, eighthString, intValue, tenthString);
            }
            case 23: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                while (parcel.dataPosition() < i) { SafeParcelReader.skipUnknownField(parcel.readInt(), parcel); }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new EmptyPayload();
            }
            case 24: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                String thirdString = null;
                zzaec zzaecValue = null;
                String fifthString = null;
                String sixthString = null;
                String seventhString = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    switch ((char)j) {
                        case 1: stringHolder = SafeParcelReader.createString(j, parcel); break;
                        case 2: secondString = SafeParcelReader.createString(j, parcel); break;
                        case 3: thirdString = SafeParcelReader.createString(j, parcel); break;
                        case 4: zzaecValue = (zzaec)SafeParcelReader.createParcelable(parcel, j, zzaec.CREATOR); break;
                        case 5: fifthString = SafeParcelReader.createString(j, parcel); break;
                        case 6: sixthString = SafeParcelReader.createString(j, parcel); break;
                        case 7: seventhString = SafeParcelReader.createString(j, parcel); break;
                        default: SafeParcelReader.skipUnknownField(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new ProviderPayload(stringHolder, secondString, thirdString, zzaecValue, fifthString, sixthString, seventhString);
            }
            case 25: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                String secondString = null;
                String thirdString = null;
                String fourthString = null;
                boolean z = false;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    char c = (char) j;
                    if (c == '\u0001') { stringHolder = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0002') { secondString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0003') { thirdString = SafeParcelReader.createString(j, parcel);
                    } else if (c == '\u0004') { fourthString = SafeParcelReader.createString(j, parcel);
                    } else if (c != '\u0005') { SafeParcelReader.skipUnknownField(j, parcel);
                    } else { z = SafeParcelReader.readBoolean(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new ThreeStringHolder(stringHolder, secondString, thirdString, fourthString, z);
            }
            case 26: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                String stringHolder = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    if ((char)j != 1) { SafeParcelReader.skipUnknownField(j, parcel); } else {
                        stringHolder = SafeParcelReader.createString(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new auth.StringPayload(stringHolder);
            }
            default: {
                int i = SafeParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < i) {
                    int j = parcel.readInt();
                    if ((char)j != 2) { SafeParcelReader.skipUnknownField(j, parcel); } else {
                        bundle = SafeParcelReader.createBundle(j, parcel);
                    }
                }
                SafeParcelReader.ensureAtEnd(i, parcel);
                return new BundleHolder(bundle);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0: return new IntegerHolder[i];
            case 1: return new com.google.android.material.datepicker.c_2[i];
            case 2: return new com.google.android.material.datepicker.d_2[i];
            case 3: return new com.google.android.material.datepicker.n_2[i];
            case 4: return new ParcelableFieldHolder[i];
            case 5: return new g_2[i];
            case 6: return new TimeRangePayload[i];
            case 7: return new authuser.MultiPartPayload[i];
            case 8: return new authuser.NamedPayloadGroup[i];
            case 9: return new ListPayload[i];
            case 10: return new SessionPayload[i];
            case 11: return new CompositePayload[i];
            case 12: return new AccountDetailsPayload[i];
            case 13: return new ProfilePayload[i];
            case 14: return new SingleStringHolder[i];
            case 15: return new StringPairHolder[i];
            case 16: return new FourStringHolder[i];
            case 17: return new TimestampedToken[i];
            case 18: return new SingleStringPayload[i];
            case 19: return new CredentialPayload[i];
            case 20: return new auth.StringPairPayload[i];
            case 21: return new auth.BooleanStringPayload[i];
            case 22: return new auth.ExtendedSettingsPayload[i];
            case 23: return new EmptyPayload[i];
            case 24: return new ProviderPayload[i];
            case 25: return new ThreeStringHolder[i];
            case 26: return new auth.StringPayload[i];
            default: return new BundleHolder[i];
        }
    }
}
