/*
 * Static helpers for equality checks, three-way comparisons, hash codes and hex dumps. Scalar
 * comparisons return -1, 0 or 1. The array and list versions compare element by element and fall
 * back to length, so a shorter matching prefix sorts first. Hash codes start at 17 and fold each
 * value in as 37 * hash + value, so a single scalar gives 629 + value and a null array gives 629.
 * The hex dump reads two 256-entry lookup tables that the static block fills when the class loads.
 */
package com.qq.taf.jce;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

public final class e
{

    /**
     * Hash multiplier; together with the seed b it gives 629 (17 * 37), the constant used for
     * scalar and null hashes.
     */
    private static final int a = 37;
    /**
     * Character for the high nibble of each byte value 0 to 255, filled in the static block.
     */
    private static final byte c[];
    /**
     * Character for the low nibble of each byte value 0 to 255, written after c in the hex dump.
     */
    private static final byte d[];
    /**
     * Seed that each array hash starts from.
     */
    private static final int b = 17;

    public static boolean a(boolean flag, boolean flag1)
    {
        return flag == flag1;
    }

    public static boolean a(byte b, byte b1)
    {
        return b == b1;
    }

    public static boolean a(char c, char c1)
    {
        return c == c1;
    }

    public static boolean a(double d, double d1)
    {
        return d == d1;
    }

    public static boolean a(float f, float f1)
    {
        return f == f1;
    }

    public static boolean a(int i, int j)
    {
        return i == j;
    }

    public static boolean a(long l, long l1)
    {
        return l == l1;
    }

    /**
     * Delegates to equals on the first argument, so obj must not be null.
     */
    public static boolean a(Object obj, Object obj1)
    {
        return obj.equals(obj1);
    }

    public static boolean a(short s, short s1)
    {
        return s == s1;
    }

    /**
     * Orders false before true: b(false, true) is 0 - 1 = -1.
     */
    public static int b(boolean flag, boolean flag1)
    {
        return (flag ? 1 : 0) - (flag1 ? 1 : 0);
    }

    public static int b(byte b, byte b1)
    {
        if(b < b1)
            return -1;
        return b <= b1 ? 0 : 1;
    }

    /**
     * Compares pairs until one list runs out; if all shared elements match, the longer list is
     * greater. Example: [1, 2] against [1, 2, 3] ends with b(false, true) = -1.
     */
    public static <T extends Comparable<T>> int a(List<T> list, List<T> list1)
    {
        Iterator<T> iterator = list.iterator();
        Iterator<T> iterator1 = list1.iterator();
        while(iterator.hasNext() && iterator1.hasNext())
        {
            int i = iterator.next().compareTo(iterator1.next());
            if(i != 0)
                return i;
        }
        return b(iterator.hasNext(), iterator1.hasNext());
    }

    public static <T extends Comparable<T>> int a(T comparable, T comparable1)
    {
        return comparable.compareTo(comparable1);
    }

    /**
     * Lexicographic order: the first unequal element decides, otherwise the lengths do. Both
     * counters advance together and always hold the same index. Example: {x, y} against {x} finds
     * no difference and returns b(2, 1) = 1.
     */
    public static <T extends Comparable<T>> int a(T comparable[], T comparable1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= comparable.length || i >= comparable1.length)
                return b(comparable.length, comparable1.length);
            j = comparable[i1].compareTo(comparable1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int b(char c, char c1)
    {
        if(c < c1)
            return -1;
        return c <= c1 ? 0 : 1;
    }

    /**
     * Uses the primitive operators, so -0.0 and 0.0 compare as equal and give 0.
     */
    public static int b(double d, double d1)
    {
        if(d < d1)
            return -1;
        return d > d1 ? 1 : 0;
    }

    public static int b(float f, float f1)
    {
        if(f < f1)
            return -1;
        return f > f1 ? 1 : 0;
    }

    public static int b(int i, int j)
    {
        if(i < j)
            return -1;
        return i <= j ? 0 : 1;
    }

    public static int b(long l, long l1)
    {
        if(l < l1)
            return -1;
        return l <= l1 ? 0 : 1;
    }

    public static int b(short s, short s1)
    {
        if(s < s1)
            return -1;
        return s <= s1 ? 0 : 1;
    }

    /**
     * Same lexicographic scheme as the generic array version, with false ordered before true for
     * each element.
     */
    public static int a(boolean flags[], boolean flags1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= flags.length || i >= flags1.length)
                return b(flags.length, flags1.length);
            j = b(flags[i1], flags1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    /**
     * Bytes compare as signed values, so (byte) 0x80, which is -128, sorts below 0.
     */
    public static int a(byte bytes[], byte bytes1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= bytes.length || i >= bytes1.length)
                return b(bytes.length, bytes1.length);
            j = b(bytes[i1], bytes1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    /**
     * Chars compare as unsigned 16-bit values.
     */
    public static int a(char chars[], char chars1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= chars.length || i >= chars1.length)
                return b(chars.length, chars1.length);
            j = b(chars[i1], chars1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int a(short shorts[], short shorts1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= shorts.length || i >= shorts1.length)
                return b(shorts.length, shorts1.length);
            j = b(shorts[i1], shorts1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int a(int ints[], int ints1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= ints.length || i >= ints1.length)
                return b(ints.length, ints1.length);
            j = b(ints[i1], ints1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int a(long longs[], long longs1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= longs.length || i >= longs1.length)
                return b(longs.length, longs1.length);
            j = b(longs[i1], longs1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int a(float floats[], float floats1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= floats.length || i >= floats1.length)
                return b(floats.length, floats1.length);
            j = b(floats[i1], floats1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    public static int a(double doubles[], double doubles1[])
    {
        int i = 0;
        int i1 = 0;
        do
        {
            int j;
            if(i1 >= doubles.length || i >= doubles1.length)
                return b(doubles.length, doubles1.length);
            j = b(doubles[i1], doubles1[i]);
            if(j != 0)
                return j;
            i1++;
            i++;
        } while(true);
    }

    // false hashes as 1 and true as 0
    public static int a(boolean flag)
    {
        byte bit;
        if(flag)
            bit = 0;
        else
            bit = 1;
        return bit + 629;
    }

    /**
     * Uses the same true-as-0, false-as-1 mapping as the scalar version. Example: {false, false}
     * gives 37 * 17 + 1 = 630, then 37 * 630 + 1 = 23311.
     */
    public static int a(boolean flags[])
    {
        if(flags == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < flags.length; j++)
        {
            byte bit;
            if(flags[j])
                bit = 0;
            else
                bit = 1;
            i = 37 * i + bit;
        }

        return i;
    }

    public static int a(byte b)
    {
        return b + 629;
    }

    /**
     * Elements enter as signed values. Example: {1, 2} gives 37 * 17 + 1 = 630, then 37 * 630 + 2
     * = 23312. An empty array keeps the seed 17, while null returns 629.
     */
    public static int a(byte bytes[])
    {
        if(bytes == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < bytes.length; j++)
            i = 37 * i + bytes[j];

        return i;
    }

    public static int a(char c)
    {
        return c + 629;
    }

    public static int a(char chars[])
    {
        if(chars == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < chars.length; j++)
            i = 37 * i + chars[j];

        return i;
    }

    /**
     * Hashes the IEEE bit pattern through the long overload, giving 629 plus the two 32-bit halves
     * XORed together.
     */
    public static int a(double d)
    {
        return a(Double.doubleToLongBits(d));
    }

    public static int a(double doubles[])
    {
        if(doubles == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < doubles.length; j++)
        {
            long l = Double.doubleToLongBits(doubles[j]);
            int k = 37 * i;
            // Folds 64 bits into 32 by XORing the upper half into the lower half, then adds 37
            // times the previous hash.
            i = (int)(l ^ l >> 32);
            i += k;
        }

        return i;
    }

    public static int a(float f)
    {
        return 629 + Float.floatToIntBits(f);
    }

    public static int a(float floats[])
    {
        if(floats == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < floats.length; j++)
        {
            int k = 37 * i;
            i = Float.floatToIntBits(floats[j]);
            i += k;
        }

        return i;
    }

    public static int a(int i)
    {
        return i + 629;
    }

    public static int a(int ints[])
    {
        if(ints == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < ints.length; j++)
            i = 37 * i + ints[j];

        return i;
    }

    /**
     * The cast keeps the low 32 bits of l ^ (l >> 32). Example: l = 1L << 32 gives (1L << 32) ^ 1,
     * whose low 32 bits are 1, so the result is 630.
     */
    public static int a(long l)
    {
        return 629 + (int)(l ^ l >> 32);
    }

    public static int a(long longs[])
    {
        if(longs == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < longs.length; j++)
        {
            int k = 37 * i;
            i = (int)(longs[j] ^ longs[j] >> 32);
            i += k;
        }

        return i;
    }

    /**
     * Dispatches on the runtime type so that arrays hash by content, not by identity. Primitive
     * and JceStruct arrays go to their typed overloads. Other object arrays recurse through this
     * method for each element, so nested arrays are hashed too and a null element adds 629. A
     * JceStruct hashes by its own hashCode without the 629 offset; any other object adds 629.
     */
    public static int a(Object obj)
    {
        if(obj == null)
            return 629;
        if(obj.getClass().isArray())
        {
            if(obj instanceof long[])
                return a((long[])obj);
            if(obj instanceof int[])
                return a((int[])obj);
            if(obj instanceof short[])
                return a((short[])obj);
            if(obj instanceof char[])
                return a((char[])obj);
            if(obj instanceof byte[])
                return a((byte[])obj);
            if(obj instanceof double[])
                return a((double[])obj);
            if(obj instanceof float[])
                return a((float[])obj);
            if(obj instanceof boolean[])
                return a((boolean[])obj);
            if(obj instanceof JceStruct[])
                return a((JceStruct[])obj);
            // Other object arrays: combine the hashes of the elements
            Object objects[] = (Object[])obj;
            int i = 17;
            for(int j = 0; j < objects.length; j++)
                i = 37 * i + a(objects[j]);
            return i;
        } else
        if(obj instanceof JceStruct)
            return obj.hashCode();
        else
            return obj.hashCode() + 629;
    }

    public static int a(short s)
    {
        return s + 629;
    }

    public static int a(short shorts[])
    {
        if(shorts == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < shorts.length; j++)
            i = 37 * i + shorts[j];

        return i;
    }

    /**
     * Each element's hashCode is called directly, so the array's elements must be non-null.
     */
    public static int a(JceStruct structs[])
    {
        if(structs == null)
            return 629;
        int i = 17;
        int j = 0;
        for(; j < structs.length; j++)
            i = 37 * i + structs[j].hashCode();

        return i;
    }

    /**
     * Returns the bytes written so far, from index 0 of the backing array up to the current
     * position. The buffer must be array-backed, because array() throws otherwise.
     */
    public static byte[] a(ByteBuffer buffer)
    {
        byte bytes[] = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, bytes, 0, bytes.length);
        return bytes;
    }

    /**
     * Wrapping starts at position 0, so the whole array is dumped.
     */
    public static String b(byte bytes[])
    {
        return b(ByteBuffer.wrap(bytes));
    }

    /**
     * Dumps the bytes between position and limit as two-character hex pairs separated by single
     * spaces. Returns the word empty when no bytes remain.
     */
    public static String b(ByteBuffer buffer)
    {
        int i = buffer.remaining();
        if(i == 0)
            return "empty";
        // For n bytes the capacity is 3n - 1: two characters per byte plus n - 1 separators. Here
        // n is at least 1.
        StringBuffer sb = new StringBuffer(-1 + buffer.remaining() * 3);
        int j = buffer.position();
        // Masking turns the signed byte into a table index from 0 to 255; for example, byte -1
        // becomes 255.
        int k = 0xff & buffer.get();
        sb.append((char)c[k]);
        sb.append((char)d[k]);
        // The first byte is written before the loop, so each later byte gets a leading space and
        // no trailing space is left.
        for(i--; i > 0; i--)
        {
            sb.append(' ');
            int l = 0xff & buffer.get();
            sb.append((char)c[l]);
            sb.append((char)d[l]);
        }

        // Restore the position so the dump does not consume the buffer
        ((Buffer)buffer).position(j);
        return sb.toString();
    }

    static 
    {
        // Upper and lower hex digit for every byte value
        byte hexChars[] = new byte[] {
            48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 
            65, 66, 67, 68, 69, 70
        };
        c = new byte[256];
        d = new byte[256];
        for(int i = 0; i < 256; i++)
        {
            // Indexes by nibble. Example: i = 0xAB (171) stores hexChars[10] in c and hexChars[11]
            // in d.
            c[i] = hexChars[i >>> 4];
            d[i] = hexChars[i & 0xf];
        }

    }
}
