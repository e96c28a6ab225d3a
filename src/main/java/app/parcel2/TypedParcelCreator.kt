/*
 * Rebuilds many different parcel model objects from a Parcel through one Parcelable.Creator, whose
 * integer type picks both the decoding routine and the array element type. Types 0 to 17 read
 * their fields in a fixed sequence, either by handing the Parcel to a model constructor or by
 * reading values here, so the read order must match the writing side exactly. Types 19 to 28 and
 * the fallback instead loop over tagged entries, dispatching each on a field id and sending
 * unknown ids to h0_2.O, until the data position reaches the bound held in start. Any type without
 * its own branch, including 18, decodes and allocates ParcelModel29.
 */
package app.parcel2

import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelModel21
import app.parcel.ParcelModel22
import app.parcel.ParcelModel23
import app.parcel.ParcelModel24
import app.parcel.ParcelModel25
import app.parcel.ParcelModel26
import app.parcel.ParcelModel27
import app.parcel.ParcelModel28
import app.parcel.ParcelModel29
import binders.ParcelModel19
import binders.ParcelModel20
import details.ParcelModel14
import details.ParcelModel15
import details.ParcelModel16
import f2.h0_2
import items.ParcelModel11
import items.ParcelModel12
import items.ParcelModel13
import items.ParcelModel33
import maputil.MapCopier
import parcelutil.ParcelMapReader
import points.ParcelModel17
import records.ParcelModel1
import records.ParcelModel2
import records.ParcelModel3
import records.ParcelModel4
import records.ParcelModel5
import records.ParcelModel6
import records.ParcelModel7
import records.ParcelModel8
import records.ParcelModel9
import records.ParcelModel10
import records.ParcelModel32
import settings.ExtendedSettingsPayload
import settings.ParcelModel31

// One creator shared by several parcel types; [type] selects which one is read or allocated.
class TypedParcelCreator(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Each call consumes the next record from the parcel's current data position, so the sender
     * must have written it with the layout that matches type; the built object is returned as Any.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> ParcelModel0(parcel)
        1 -> ParcelModel1(parcel)
        // Fields are assigned in write order: three strings, then the start and end longs; a
        // string written as null comes back as null.
        2 -> ParcelModel2().apply {
            title = parcel.readString()
            subtitle = parcel.readString()
            url = parcel.readString()
            startTime = parcel.readLong()
            endTime = parcel.readLong()
        }
        3 -> ParcelModel3(parcel)
        4 -> ParcelModel4(parcel)
        5 -> ParcelModel5(parcel)
        6 -> ParcelModel6(parcel)
        7 -> {
            val p = ParcelModel7()
            // index holds -1 until the int that follows the array is read, and is then
            // overwritten.
            p.index = -1
            // A null array becomes an empty one, so items is never null after this branch.
            val values = parcel.readParcelableArray(ParcelModel32::class.java.classLoader) ?: emptyArray()
            // Entries that are not ParcelModel32, null slots included, are dropped, so items may
            // be shorter than the written array; each kept child gets its parent pointed back at
            // p.
            p.items = values.mapNotNull {
                val child = it as? ParcelModel32
                child?.parent = p
                child
            }.toTypedArray()
            p.index = parcel.readInt()
            p.extra = parcel.readParcelable<ParcelModel8>(ParcelModel8::class.java.classLoader)
            // The two maps are read one after the other after extra; a null map leaves the
            // matching extras field null, otherwise the result of MapCopier.copy is stored.
            val paramA = ParcelMapReader.readMap(parcel)
            p.extrasA = paramA?.let { MapCopier.copy(it) }
            val paramB = ParcelMapReader.readMap(parcel)
            p.extrasB = paramB?.let { MapCopier.copy(it) }
            p
        }
        8 -> ParcelModel8(parcel)
        9 -> ParcelModel9(parcel)
        10 -> ParcelModel10(parcel)
        11 -> {
            val p = ParcelModel11()
            // kind gets -1 first and is then replaced by the second int; code is read before kind,
            // matching the write order.
            p.kind = -1
            p.code = parcel.readInt()
            p.kind = parcel.readInt()
            // The bundle must be non-null, or the !! below throws NullPointerException. Every key
            // is read with getInt, which yields 0 for a value that is not an int, so a bundle
            // {a=3, b="x"} becomes counts {a=3, b=0}.
            val bundle = parcel.readBundle(ParcelModel11::class.java.classLoader)
            p.counts = hashMapOf<String, Int>().apply {
                for (k in bundle!!.keySet()) put(k, bundle.getInt(k))
            }
            p
        }
        12 -> ParcelModel12(parcel)
        // Kotlin evaluates constructor arguments left to right, so this order is the read order.
        // The boolean is true only when the int is exactly 1, unlike type 15, where any nonzero
        // int counts. The serializable must be a ParcelModel33 or null, or the cast throws
        // ClassCastException.
        13 -> ParcelModel13(
            parcel.readParcelable(ParcelModel16::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readSerializable() as ParcelModel33?,
            parcel.readParcelable(ParcelModel31::class.java.classLoader),
        )
        14 -> ParcelModel14(parcel)
        // Values are read in argument order: a string, a typed list built with
        // ParcelModel12.CREATOR, a parcelable, two ints and two strings, then five flags where any
        // nonzero int means true (2 gives true), then a string and two parcelables.
        15 -> ParcelModel15(
            parcel.readString(),
            parcel.createTypedArrayList(ParcelModel12.CREATOR),
            parcel.readParcelable(ParcelModel12::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readParcelable(ExtendedSettingsPayload::class.java.classLoader),
            parcel.readParcelable(ParcelModel11::class.java.classLoader),
        )
        // Four strings and then a Uri parcelable, read in argument order.
        16 -> ParcelModel16(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(Uri::class.java.classLoader),
        )
        17 -> {
            val p = ParcelModel17()
            // x, y and payload are reset before reading, so payload stays null whenever the
            // presence flag below is not 1.
            p.y = 0.0f
            p.payload = null
            p.x = 0.0f
            p.x = parcel.readFloat()
            p.y = parcel.readFloat()
            // A flag of 1 means a payload follows; 0 or any other value means none was written, so
            // no parcelable is read.
            if (parcel.readInt() == 1) {
                // The app's class loader is used here, so app payload classes are found.
                p.payload = parcel.readParcelable(ParcelModel17::class.java.classLoader)
            }
            p
        }
        19 -> {
            var start = h0_2.P(parcel)
            var boolean = false
            var iBinder: IBinder? = null
            // The loop assigns whatever id it meets, so entries may come in any order, and a
            // repeated id overwrites the earlier value.
            while (parcel.dataPosition() < start) {
                val int = parcel.readInt()
                when (int.toChar()) {
                    '\u0001' -> boolean = h0_2.E(int, parcel)
                    '\u0002' -> iBinder = h0_2.H(int, parcel)
                    else -> h0_2.O(int, parcel)
                }
            }
            // h0_2.w receives the same bound after the loop and before the model is built.
            h0_2.w(start, parcel)
            ParcelModel19(boolean, iBinder)
        }
        20 -> {
            // This is the same tagged loop as type 19. Ids 2 and 3 both go through h0_2.H but fill
            // separate binders, so the id alone decides which constructor argument each entry
            // feeds.
            var start = h0_2.P(parcel)
            var boolean = false
            var iBinder: IBinder? = null
            var iBinder2: IBinder? = null
            while (parcel.dataPosition() < start) {
                val int = parcel.readInt()
                when (int.toChar()) {
                    '\u0001' -> boolean = h0_2.E(int, parcel)
                    '\u0002' -> iBinder = h0_2.H(int, parcel)
                    '\u0003' -> iBinder2 = h0_2.H(int, parcel)
                    else -> h0_2.O(int, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel20(boolean, iBinder, iBinder2)
        }
        21 -> {
            // Ids 1 and 2 each fill one string through h0_2.q; a missing id leaves its string
            // null.
            var start = h0_2.P(parcel)
            var string: String? = null
            var string2: String? = null
            while (parcel.dataPosition() < start) {
                val int = parcel.readInt()
                when (int.toChar()) {
                    '\u0001' -> string = h0_2.q(int, parcel)
                    '\u0002' -> string2 = h0_2.q(int, parcel)
                    else -> h0_2.O(int, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel21(string, string2)
        }
        22 -> {
            // Only id 2 is recognised, so an entry with id 1 is passed to h0_2.O, and int stays 0
            // if no id 2 entry appears before the bound.
            var start = h0_2.P(parcel)
            var int = 0
            while (parcel.dataPosition() < start) {
                val int2 = parcel.readInt()
                when (int2.toChar()) {
                    '\u0002' -> int = h0_2.I(int2, parcel)
                    else -> h0_2.O(int2, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel22(int)
        }
        23 -> {
            // Ids 1 to 3 fill two ints and a string, which default to 0, 0 and null.
            var start = h0_2.P(parcel)
            var int = 0
            var int2 = 0
            var string: String? = null
            while (parcel.dataPosition() < start) {
                val int3 = parcel.readInt()
                when (int3.toChar()) {
                    '\u0001' -> int = h0_2.I(int3, parcel)
                    '\u0002' -> int2 = h0_2.I(int3, parcel)
                    '\u0003' -> string = h0_2.q(int3, parcel)
                    else -> h0_2.O(int3, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel23(int, int2, string)
        }
        24 -> {
            // Id 4 nests a ParcelModel24 obtained from h0_2.p with that model's own CREATOR and
            // cast back to the nullable model type.
            var start = h0_2.P(parcel)
            var int = 0
            var string: String? = null
            var string2: String? = null
            var parcel2: ParcelModel24? = null
            var iBinder: IBinder? = null
            while (parcel.dataPosition() < start) {
                val int2 = parcel.readInt()
                when (int2.toChar()) {
                    '\u0001' -> int = h0_2.I(int2, parcel)
                    '\u0002' -> string = h0_2.q(int2, parcel)
                    '\u0003' -> string2 = h0_2.q(int2, parcel)
                    '\u0004' -> parcel2 = h0_2.p(parcel, int2, ParcelModel24.CREATOR) as ParcelModel24?
                    '\u0005' -> iBinder = h0_2.H(int2, parcel)
                    else -> h0_2.O(int2, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel24(int, string, string2, parcel2, iBinder)
        }
        25 -> {
            // Ids 1 and 2 fill the two ints; anything else goes to h0_2.O.
            var start = h0_2.P(parcel)
            var int = 0
            var int2 = 0
            while (parcel.dataPosition() < start) {
                val int3 = parcel.readInt()
                when (int3.toChar()) {
                    '\u0001' -> int = h0_2.I(int3, parcel)
                    '\u0002' -> int2 = h0_2.I(int3, parcel)
                    else -> h0_2.O(int3, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel25(int, int2)
        }
        26 -> {
            // The only recognised id is 0x0f, so entries with ids 1 to 14 all go to h0_2.O.
            var start = h0_2.P(parcel)
            var string: String? = null
            while (parcel.dataPosition() < start) {
                val int = parcel.readInt()
                when (int.toChar()) {
                    '\u000f' -> string = h0_2.q(int, parcel)
                    else -> h0_2.O(int, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel26(string)
        }
        27 -> {
            // Ids 2, 3 and 4 fill the three flags; id 1 is not recognised and goes to h0_2.O.
            var start = h0_2.P(parcel)
            var boolean = false
            var boolean2 = false
            var boolean3 = false
            while (parcel.dataPosition() < start) {
                val int = parcel.readInt()
                when (int.toChar()) {
                    '\u0002' -> boolean = h0_2.E(int, parcel)
                    '\u0003' -> boolean2 = h0_2.E(int, parcel)
                    '\u0004' -> boolean3 = h0_2.E(int, parcel)
                    else -> h0_2.O(int, parcel)
                }
            }
            h0_2.w(start, parcel)
            ParcelModel27(boolean, boolean2, boolean3)
        }
        28 -> {
            // Twenty-five fields sit under consecutive ids 1 to 0x19, and any id not present
            // leaves its default of 0, 0L, false or null. The nested values at 0x0a, 0x0b and 0x13
            // use the ParcelModel26, Location and ParcelModel21 creators.
            var start = h0_2.P(parcel)
            var int = 0
            var long = 0L
            var bundle: Bundle? = null
            var int2 = 0
            var list: ArrayList<String>? = null
            var boolean = false
            var int3 = 0
            var boolean2 = false
            var string: String? = null
            var parcel2: ParcelModel26? = null
            var location: Location? = null
            var string2: String? = null
            var bundle2: Bundle? = null
            var bundle3: Bundle? = null
            var list2: ArrayList<String>? = null
            var string3: String? = null
            var string4: String? = null
            var boolean3 = false
            var parcel3: ParcelModel21? = null
            var int4 = 0
            var string5: String? = null
            var list3: ArrayList<String>? = null
            var int5 = 0
            var string6: String? = null
            var int6 = 0
            while (parcel.dataPosition() < start) {
                val int7 = parcel.readInt()
                when (int7.toChar()) {
                    '\u0001' -> int = h0_2.I(int7, parcel)
                    '\u0002' -> long = h0_2.J(int7, parcel)
                    '\u0003' -> bundle = h0_2.i(int7, parcel)
                    '\u0004' -> int2 = h0_2.I(int7, parcel)
                    '\u0005' -> list = h0_2.s(int7, parcel)
                    '\u0006' -> boolean = h0_2.E(int7, parcel)
                    '\u0007' -> int3 = h0_2.I(int7, parcel)
                    '\u0008' -> boolean2 = h0_2.E(int7, parcel)
                    '\u0009' -> string = h0_2.q(int7, parcel)
                    '\u000a' -> parcel2 = h0_2.p(parcel, int7, ParcelModel26.CREATOR) as ParcelModel26?
                    '\u000b' -> location = h0_2.p(parcel, int7, Location.CREATOR) as Location?
                    '\u000c' -> string2 = h0_2.q(int7, parcel)
                    '\u000d' -> bundle2 = h0_2.i(int7, parcel)
                    '\u000e' -> bundle3 = h0_2.i(int7, parcel)
                    '\u000f' -> list2 = h0_2.s(int7, parcel)
                    '\u0010' -> string3 = h0_2.q(int7, parcel)
                    '\u0011' -> string4 = h0_2.q(int7, parcel)
                    '\u0012' -> boolean3 = h0_2.E(int7, parcel)
                    '\u0013' -> parcel3 = h0_2.p(parcel, int7, ParcelModel21.CREATOR) as ParcelModel21?
                    '\u0014' -> int4 = h0_2.I(int7, parcel)
                    '\u0015' -> string5 = h0_2.q(int7, parcel)
                    '\u0016' -> list3 = h0_2.s(int7, parcel)
                    '\u0017' -> int5 = h0_2.I(int7, parcel)
                    '\u0018' -> string6 = h0_2.q(int7, parcel)
                    '\u0019' -> int6 = h0_2.I(int7, parcel)
                    else -> h0_2.O(int7, parcel)
                }
            }
            h0_2.w(start, parcel)
            // Argument order follows field id order 1 through 0x19, not the order in which entries
            // appear in the parcel.
            ParcelModel28(
                int,
                long,
                bundle,
                int2,
                list,
                boolean,
                int3,
                boolean2,
                string,
                parcel2,
                location,
                string2,
                bundle2,
                bundle3,
                list2,
                string3,
                string4,
                boolean3,
                parcel3,
                int4,
                string5,
                list3,
                int5,
                string6,
                int6
            )
        }
        else -> {
            // This is the fallback for every type without its own branch, 18 included. It reads
            // fifteen fields under ids 2 to 0x10; id 1 is not recognised.
            var start = h0_2.P(parcel)
            var str: String? = null
            var enc2: Int = 0
            var enc4: Int = 0
            var boolean5 = false
            var contentOffset: Int = 0
            var enc6: Int = 0
            // enc7 comes from h0_2.t, given ParcelModel29.CREATOR, and is cast to a ParcelModel29
            // array, so this model can hold an array of its own type.
            var enc7: Array<ParcelModel29>? = null
            var boolean8 = false
            var boolean9 = false
            var boolean10 = false
            var boolean11 = false
            var boolean12 = false
            var boolean13 = false
            var boolean14 = false
            var boolean15 = false
            while (parcel.dataPosition() < start) {
                val header = parcel.readInt()
                when (header.toChar()) {
                    '\u0002' -> str = h0_2.q(header, parcel)
                    '\u0003' -> enc2 = h0_2.I(header, parcel)
                    '\u0004' -> enc4 = h0_2.I(header, parcel)
                    '\u0005' -> boolean5 = h0_2.E(header, parcel)
                    '\u0006' -> contentOffset = h0_2.I(header, parcel)
                    '\u0007' -> enc6 = h0_2.I(header, parcel)
                    '\u0008' -> enc7 = h0_2.t(parcel, header, ParcelModel29.CREATOR) as Array<ParcelModel29>?
                    '\u0009' -> boolean8 = h0_2.E(header, parcel)
                    '\u000a' -> boolean9 = h0_2.E(header, parcel)
                    '\u000b' -> boolean10 = h0_2.E(header, parcel)
                    '\u000c' -> boolean11 = h0_2.E(header, parcel)
                    '\u000d' -> boolean12 = h0_2.E(header, parcel)
                    '\u000e' -> boolean13 = h0_2.E(header, parcel)
                    '\u000f' -> boolean14 = h0_2.E(header, parcel)
                    '\u0010' -> boolean15 = h0_2.E(header, parcel)
                    else -> h0_2.O(header, parcel)
                }
            }
            h0_2.w(start, parcel)
            // Arguments follow id order 2 through 0x10, and construction happens only after h0_2.w
            // has run with the loop bound.
            ParcelModel29(
                str,
                enc2,
                enc4,
                boolean5,
                contentOffset,
                enc6,
                enc7,
                boolean8,
                boolean9,
                boolean10,
                boolean11,
                boolean12,
                boolean13,
                boolean14,
                boolean15
            )
        }
    }

    /**
     * Allocates a null-filled array whose element class matches the model that createFromParcel
     * builds for the same type, so typed array reads get containers of the right class; a size of
     * 0 yields an empty array.
     */
    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<ParcelModel0>(size)
        1 -> arrayOfNulls<ParcelModel1>(size)
        2 -> arrayOfNulls<ParcelModel2>(size)
        3 -> arrayOfNulls<ParcelModel3>(size)
        4 -> arrayOfNulls<ParcelModel4>(size)
        5 -> arrayOfNulls<ParcelModel5>(size)
        6 -> arrayOfNulls<ParcelModel6>(size)
        7 -> arrayOfNulls<ParcelModel7>(size)
        8 -> arrayOfNulls<ParcelModel8>(size)
        9 -> arrayOfNulls<ParcelModel9>(size)
        10 -> arrayOfNulls<ParcelModel10>(size)
        11 -> arrayOfNulls<ParcelModel11>(size)
        12 -> arrayOfNulls<ParcelModel12>(size)
        13 -> arrayOfNulls<ParcelModel13>(size)
        14 -> arrayOfNulls<ParcelModel14>(size)
        15 -> arrayOfNulls<ParcelModel15>(size)
        16 -> arrayOfNulls<ParcelModel16>(size)
        17 -> arrayOfNulls<ParcelModel17>(size)
        // There is no branch for 18, so it falls to the ParcelModel29 else branch, the same as in
        // createFromParcel.
        19 -> arrayOfNulls<ParcelModel19>(size)
        20 -> arrayOfNulls<ParcelModel20>(size)
        21 -> arrayOfNulls<ParcelModel21>(size)
        22 -> arrayOfNulls<ParcelModel22>(size)
        23 -> arrayOfNulls<ParcelModel23>(size)
        24 -> arrayOfNulls<ParcelModel24>(size)
        25 -> arrayOfNulls<ParcelModel25>(size)
        26 -> arrayOfNulls<ParcelModel26>(size)
        27 -> arrayOfNulls<ParcelModel27>(size)
        28 -> arrayOfNulls<ParcelModel28>(size)
        else -> arrayOfNulls<ParcelModel29>(size)
    }
}
