/*
 * Small top-level helpers that build strings, fill maps, sets and lists, do fixed integer and
 * floating-point arithmetic, write XML through XmlSerializer, and pass text on to several logging
 * and reporting libraries. The JvmName annotation makes Java callers see them all as static
 * methods of AppUtils. The helpers keep no state of their own; they act only on their arguments
 * and on objects they fetch, such as the OfflineUtil instance, ServiceRegistry's base service and
 * Logger2. Many take a caller's StringBuilder, append to it and then use or return all of its
 * text, so whatever the builder already held becomes the prefix. Some delegate to others here: the
 * putSort and intAndStrings wrappers call putIntAndString or putIntAndStringsAll, and the toast
 * wrappers call initAndGetContext.
 */
@file:JvmName("AppUtils")

package app.analytics

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.util.Base64
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.download.FileDownloader
import app.event.Event
import app.log.Logger2
import app.offline.OfflineUtil
import app.report.ErrorReporter
import app.service.adapter.ServiceRegistry
import app.toast.ToastStyle
import app.toast.ToastUtils
import cn.peldevo.commons.o_2
import com.facebook.common.logging.FLog
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.internal.mlkit_common.zzay
import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.firebase.encoders.FieldDescriptor
import com.huawei.hms.support.log.HMSLog
import com.networkbench.agent.impl.c.e_2
import com.networkbench.agent.impl.c.h_2
import com.networkbench.agent.impl.instrumentation.NBSTransactionState
import com.networkbench.agent.impl.util.ai
import com.tencent.cloud.huiyansdkface.normal.tools.WLogger
import com.tencent.liteav.base.util.LiteavLog
import com.tencent.open.utils.m_2
import com.tencent.qcloud.qcloudxml.core.QCloudXml
import com.tencent.qcloud.tuicore.TUIThemeManager
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.tencent.rtmp.TXVodPlayer
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils.TPDLProxyLog
import com.vivo.push.util.t
import com.dortefen.ralsavex.brand.RomBrand
import com.ralsavex.uilib.dialog.module.NewComerDialog
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.InlineMarker
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref
import kotlin.math.sin
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlSerializer

/**
 * Returns a new mutable builder that holds only c, so the caller can keep appending; 'x' gives a
 * builder reading x.
 */
fun newBuilderWithChar(c: Char): StringBuilder {
    val sb = StringBuilder()
    sb.append(c)
    return sb
}

/**
 * Each value comes before its key in the argument list, so v1 goes under k1, v2 under k2 and so
 * on. The puts run in order, so if two keys are equal the later value wins; for example, k1 equal
 * to k3 leaves v3.
 */
fun putIntEntries(
    v1: Int,
    map: HashMap<String, Int>,
    k1: String,
    v2: Int,
    k2: String,
    v3: Int,
    k3: String,
    v4: Int,
    k4: String
) {
    map.put(k1, v1)
    map.put(k2, v2)
    map.put(k3, v3)
    map.put(k4, v4)
}

/**
 * Logs message followed by c at warning level through FLog under tag; message 'a' and c 'b' log
 * 'ab'.
 */
fun logWarn(message: String, c: String, tag: String) {
    FLog.w(tag, "" + (message + c))
}

/**
 * Resolves the string resource id against the given context and appends it, then returns all of
 * sb, so any earlier contents stay in front. An id that names no string resource makes getString
 * throw Resources.NotFoundException.
 */
fun appendStringResource(
    activity: Context,
    id: Int,
    sb: StringBuilder
): String {
    sb.append(activity.getString(id))
    return sb.toString()
}

/**
 * Creates a zzfa object, passes value to its zza, attaches what its zzb returns as a property on
 * the caller's builder, and builds the descriptor. The caller's builder is changed in place.
 */
fun buildFieldFromZzfa(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val propertyBuilder = zzfa()
    propertyBuilder.zza(value)
    return builder
        .withProperty(propertyBuilder.zzb())
        .build()
}

/**
 * capacity only sets the size of the first buffer and does not limit the length, so capacity 2
 * with 'a', 'b', 'c', 'd' still gives abcd.
 */
fun buildFourStrings(
    capacity: Int,
    a: String,
    b: String,
    c: String,
    d: String
): StringBuilder {
    return StringBuilder(capacity).append(a).append(b).append(c).append(d)
}

/**
 * The list is rendered through its toString, so prefix 'x' and a list of 1 and 2 give 'x[1, 2]'.
 */
fun concatWithList(prefix: String, list: ArrayList<*>): String {
    return prefix + list
}

/**
 * Int arithmetic wraps on overflow instead of failing. 'a' has hashCode 97, so offset 3 and
 * multiplier 31 give (97 + 3) * 31 = 3100.
 */
fun hashMulOffset(value: String, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * Appends the label the RecyclerView makes for its exception messages and returns all of sb. If
 * the method is not found, getDeclaredMethod throws NoSuchMethodException, and an exception inside
 * the method arrives wrapped in InvocationTargetException.
 */
fun appendExceptionLabel(recyclerView: RecyclerView, sb: StringBuilder): String? {
    // exceptionLabel() is package-private in RecyclerView, so it is reached by reflection.
    sb.append(RecyclerView::class.java.getDeclaredMethod("exceptionLabel").apply { isAccessible = true }.invoke(recyclerView))
    return sb.toString()
}

/**
 * Only a and b are multiplied; c and d are plain addends, so 2, 3, 4, 5 gives 6 + 4 + 5 = 15.
 */
fun multiplyAddOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return a * b + c + d
}

fun newBuilderFromString(text: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(text)
    return sb
}

/**
 * Reads the character at index first and then passes it to p. An index outside 0 until length
 * throws IndexOutOfBoundsException before p runs.
 */
fun invokeOnCharAt(sequence: CharSequence, index: Int, p: (Char) -> Any?): Any? {
    return p.invoke(sequence[index])
}

/**
 * Logs message with suffix appended at debug level through WLogger under TAG.
 */
fun logDebug(message: String, suffix: String, TAG: String) {
    WLogger.d(TAG, "" + (message + suffix))
}

/**
 * Appends whatever the downloader's describe returns, then returns all of sb.
 */
fun appendHandlerValue(H: FileDownloader, sb: StringBuilder): String {
    sb.append(H.describe())
    return sb.toString()
}

/**
 * Registers the event with the OfflineUtil instance before the builder is made, so if register
 * throws, no builder is returned.
 */
fun registerEventAndBuild(any: Event, stringBuilder: String): StringBuilder {
    OfflineUtil.getInstance().register(any)
    return StringBuilder(stringBuilder)
}

/**
 * Overwrites brand, model and manufacturer on br in place, then returns a new builder that starts
 * with string.
 */
fun setBrandModelAndBuild(
    br: RomBrand,
    brand: String,
    model: String,
    manufacturer: String,
    string: String
): StringBuilder {
    br.brand = brand
    br.model = model
    br.manufacturer = manufacturer
    return StringBuilder().append(string)
}

/**
 * Writes value in decimal as text content, then closes the element. namespace and name must match
 * the start tag that is still open on the serializer.
 */
@Throws(IOException::class)
fun writeTextAndEndTag(value: Int, serializer: XmlSerializer, namespace: String?, name: String) {
    serializer.text(value.toString())
    serializer.endTag(namespace, name)
}

/**
 * Exception.toString gives the class name, followed by ': ' and the message when there is one, so
 * the appended text carries both.
 */
fun appendExceptionString(e: Exception, sb: StringBuilder): String? {
    sb.append(e.toString())
    return sb.toString()
}

/**
 * Each StringBuffer append is synchronized on its own, but another thread can still append to
 * buffer between the three parts.
 */
fun appendToBuffer(buffer: StringBuffer, prefix: String, c: Char, suffix: String) {
    buffer.append(prefix)
    buffer.append(c)
    buffer.append(suffix)
}

fun concatStringAndChar(a: String, b: Char): String {
    return a + b
}

/**
 * Starts the builder with prefix, then adds i in decimal: 'id=', 7, ';' gives 'id=7;'.
 */
fun newBuilderStringIntString(prefix: String, i: Int, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(i).append(suffix)
}

/**
 * Writes i and j in decimal around string: 3, 'x', 4, '!' appends '3x4!'. Nothing is returned, so
 * the caller reads sb.
 */
fun appendIntStringIntString(sb: StringBuilder, i: Int, string: String, j: Int, string2: String) {
    sb.append(i)
    sb.append(string)
    sb.append(j)
    sb.append(string2)
}

fun concatStringCharString(prefix: String, c: Char, suffix: String): String {
    return prefix + c + suffix
}

/**
 * Gives the same text as newBuilderStringIntString, but starts from an empty builder with the
 * default capacity.
 */
fun newBuilderAppendIntString(prefix: String, i: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(i).append(suffix)
}

/**
 * angle is in radians and time scales the sine before time2 is added; angle π/2, time 2 and time2
 * 1 give 3.
 */
fun sinScaleOffset(angle: Double, time: Double, time2: Double): Double {
    return sin(angle) * time + time2
}

/**
 * iterable is checked before function, and a null in either fails with an exception that names
 * iterableName or functionName. The !! after the checks cannot fail. function is only checked and
 * is never called.
 */
fun checkAndGetIterator(
    iterable: Iterable<*>?,
    iterableName: String?,
    function: Function1<*, *>?,
    functionName: String?
): Iterator<*> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

/**
 * Appends toString and then logs all of the builder, so if the caller reuses sb, its earlier
 * contents are logged again.
 */
fun logBuilderContent(buffer: StringBuilder, toString: String) {
    buffer.append(toString)
    Logger2.log(buffer.toString())
}

fun concatStringInt(price: String, i: Int): String {
    return price + i
}

/**
 * Ints are written in decimal: 'w=', 3, ',h=', 4, ';' gives 'w=3,h=4;'.
 */
fun newBuilderMixed(
    first: String,
    i: Int,
    second: String,
    j: Int,
    last: String
): StringBuilder {
    return StringBuilder().append(first).append(i).append(second).append(j).append(last)
}

/**
 * Moves min to zero, scales, then adds offset: value 5, min 2, scale 10, offset 1 gives 3 * 10 + 1
 * = 31.
 */
fun linearMapDouble(value: Double, min: Double, scale: Double, offset: Double): Double {
    return (value - min) * scale + offset
}

fun appendStringCharString(sb: StringBuilder, prefix: String, c: Char, suffix: String) {
    sb.append(prefix)
    sb.append(c)
    sb.append(suffix)
}

/**
 * The end index is length + offset, so offset is zero or negative: 'abcdef' with offset -2 and
 * start 1 gives 'bcd'. A positive offset, or a start past the end, throws
 * StringIndexOutOfBoundsException.
 */
fun substringFromEnd(text: String, offset: Int, start: Int): String {
    return text.substring(start, text.length + offset)
}

/**
 * The checks run in order, so when several values are null only the first is reported. Each name
 * is used only in the failure message.
 */
fun checkNotNullPairs(
    value1: String?,
    name1: String?,
    value2: String?,
    name2: String?,
    value3: String?,
    name3: String?
) {
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    Intrinsics.checkNotNullParameter(value3, name3)
}

fun newBuilderLongString(prefix: String, j: Long, suffix: String): StringBuilder {
    return StringBuilder(prefix).append(j).append(suffix)
}

/**
 * Multiplies before dividing, so integer division truncates only once: 7 * 3 / 2 + 1 = 11, where 7
 * / 2 * 3 + 1 would give 10. A c of 0 throws ArithmeticException, and a * b can overflow before
 * the division.
 */
fun scaleDivideOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return a * b / c + d
}

fun appendStringLongString(sb: StringBuilder, prefix: String, j: Long, suffix: String) {
    sb.append(prefix)
    sb.append(j)
    sb.append(suffix)
}

/**
 * typedValue is a TypedValue unit such as COMPLEX_UNIT_DIP, and float is the amount in that unit.
 * The display metrics of the context's resources convert it, so 16 dip at density 2.0 gives 32
 * pixels.
 */
fun dimensionToPixels(context: Context, typedValue: Int, float: Float): Float {
    return TypedValue.applyDimension(
        typedValue,
        float,
        context.resources.displayMetrics
    )
}

/**
 * Sets u as the error code, with the exception's toString as its text, then sets d as the status
 * code.
 */
fun setTransactionError(
    throwable: Exception,
    atomicState: NBSTransactionState,
    u: Int,
    d: Int
) {
    atomicState.setErrorCode(u, throwable.toString())
    atomicState.statusCode = d
}

fun newBuilderConcatLong(prefix: String, j: Long, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(j).append(suffix)
}

fun newBuilderThreeStrings(recall: String, y: String, click: String): StringBuilder {
    return StringBuilder(recall).append(y).append(click)
}

/**
 * br gets all of the builder text, not only string: if sb held 'os-' and string is 'x', the OS
 * becomes 'os-x'.
 */
fun setBrandOsAndAppend(sb: StringBuilder, string: String, br: RomBrand) {
    sb.append(string)
    br.setOs(sb.toString())
}

/**
 * Drops trim characters from the end and start characters from the front: 'abcdef' with trim 2 and
 * start 1 gives 'bcd'. A trim larger than length - start throws StringIndexOutOfBoundsException.
 */
fun substringTrimEnd(text: String, trim: Int, start: Int): String {
    return text.substring(start, text.length - trim)
}

fun newBuilderTwoStrings(render: String, e: String): StringBuilder {
    return StringBuilder(render).append(e)
}

fun newBuilderConcat3(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * i goes to Logger2.logWithCode as the code and is not part of the text.
 */
fun appendAndLogInt(sb: StringBuilder, recall: String, y: String, i: Int) {
    sb.append(recall)
    sb.append(y)
    Logger2.logWithCode(i, sb.toString())
}

/**
 * end is exclusive, so 'abcdef' with 1 and 3 appends 'bc'. A null suffix is appended as the four
 * characters null.
 */
fun appendSubstringAndString(
    text: String,
    start: Int,
    end: Int,
    sb: StringBuilder,
    suffix: String?
): String? {
    sb.append(text.substring(start, end))
    sb.append(suffix)
    return sb.toString()
}

fun newBuilderConcat2(click: String, y: String): StringBuilder {
    return StringBuilder().append(click).append(y)
}

fun newBuilderConcat5(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(
        fifth
    )
}

/**
 * The ints appear in decimal: 'x', 1, '-', 2 gives 'x1-2'.
 */
fun concatMixedFour(prefix: String, first: Int, middle: String, second: Int): String {
    return prefix + first + middle + second
}

/**
 * An index outside the list throws before anything is written. After QCloudXml writes the item
 * under the name s, the function returns first + second, which does not depend on the write.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun <T> writeListItemToXml(
    list: List<T>,
    index: Int,
    serializer: XmlSerializer,
    s: String,
    first: Int,
    second: Int
): Int {
    QCloudXml.toXml(serializer, list[index], s)
    return (first + second)
}

/**
 * Stores value under first, where null is a valid HashMap key, and returns result unchanged. Any
 * value already stored under first is replaced.
 */
fun putIntegerKey(value: Int, map: HashMap<Int?, Int>, first: Int?, result: Int): Int? {
    val m = map
    m.put(first, value)
    return result
}

fun concatStringIntString(value: String, id: Int, suffix: String): String {
    return value + id.toString() + suffix
}

/**
 * Counts down first, so a thread waiting on latch can resume before the builder is returned.
 * Counting down a latch that is already at zero has no effect.
 */
fun countDownAndNewBuilder(latch: CountDownLatch): StringBuilder {
    latch.countDown()
    return StringBuilder()
}

fun appendMixedFields(builder: StringBuilder, a: String, b: String, number: Int, c: String) {
    builder.append(a)
    builder.append(b)
    builder.append(number)
    builder.append(c)
}

/**
 * C is converted bit for bit, so a negative C works as subtraction modulo 2^32: 10u with -3 gives
 * 7u, and 0u with -1 gives 4294967295u.
 */
fun addUIntOffset(n: UInt, C: Int): UInt {
    return n + C.toUInt()
}

fun newListWithItem(simpleName: String): ArrayList<String> {
    val list = ArrayList<String>()
    list.add(simpleName)
    return list
}

fun appendThreeStringsToBuilder(s: StringBuilder, m: String, toBigInteger: String, i: String) {
    s.append(m)
    s.append(toBigInteger)
    s.append(i)
}

fun appendLongAndChar(sb: StringBuilder, id: Long, chr: Char): String {
    sb.append(id)
    sb.append(chr)
    return sb.toString()
}

fun concatFourStrings(url: String, msg: String, name: String, suffix: String): String {
    return url + msg + name + suffix
}

/**
 * regex is compiled on each call, and only its first match in first is replaced by second followed
 * by value: 'a1b1' with regex '1', second '#' and value 9 gives 'a#9b1'. The replacement follows
 * regex replacement syntax, so a $ or backslash in second is read as a group reference or an
 * escape.
 */
fun replaceFirstWithPrefix(second: String, value: Int, first: String, regex: String): String {
    return first.replaceFirst(regex.toRegex(), second + value)
}

/**
 * Resolves attrId through TUIThemeManager against the given context to a resource id, then reads
 * that color from color and sets it on textView. The one-argument getColor applies no theme of its
 * own.
 */
fun setThemeTextColor(context: Context, attrId: Int, color: Resources, textView: TextView) {
    textView.setTextColor(
        color.getColor(
            TUIThemeManager.getAttrResId(
                context,
                attrId
            )
        )
    )
}

/**
 * Always stores a new empty list under element, replacing any list already there, and returns it
 * so the caller can fill it. A key that was already in the LinkedHashMap keeps its first position.
 */
fun putNewListIntoMap(map: LinkedHashMap<Any?, ArrayList<Any?>>, element: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(element, list)
    return list
}

fun concatThreeStrings(url: String, msg: String, name: String): String {
    return url + msg + name
}

/**
 * The index is size + offset, so offset must be negative, and -1 gives the last item. An offset of
 * 0, or one below -size, throws IndexOutOfBoundsException.
 */
fun getListItemFromEnd(list: List<*>, offset: Int): Any? {
    return list[list.size + offset]
}

fun appendFourStringsToBuilder(
    s: StringBuilder,
    m: String,
    toBigInteger: String,
    i: String,
    click: String
) {
    s.append(m)
    s.append(toBigInteger)
    s.append(i)
    s.append(click)
}

fun concatFourWithInt(prefix: String, i: Int, middle: String, suffix: String): String {
    return prefix + i + middle + suffix
}

fun concatStringLong(channel: String, id: Long): String {
    return channel + id
}

fun appendLongAndString(sb: StringBuilder, id: Long, toBigInteger: String): String {
    sb.append(id)
    sb.append(toBigInteger)
    return sb.toString()
}

fun concatStringUri(url: String, type: Uri): String {
    return url + type
}

/**
 * ContextCompat.getColor applies the context's theme where the platform supports it and gives a
 * packed ARGB int.
 */
fun addResColorToList(context: Context, colorId: Int, colorList: ArrayList<Int>) {
    colorList.add(ContextCompat.getColor(context, colorId))
}

fun concatStringFragment(containerId: String, anchor: Fragment, tag: String): String {
    return containerId + anchor + tag
}

/**
 * A null value is appended as 'null'.
 */
fun appendObjectAndString(sb: StringBuilder, value: Any?, suffix: String): String? {
    sb.append(value)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Works like putIntegerKey on any MutableMap; whether first may be null depends on the map
 * implementation.
 */
fun putIntegerKeyMap(value: Int, map: MutableMap<Int?, Int>, first: Int?, result: Int): Int? {
    val m = map
    m.put(first, value)
    return result
}

/**
 * A throwable with no message appends 'null', and all of sb is then passed to h_2.q.
 */
fun logThrowableMessage(throwable: Throwable, sb: StringBuilder) {
    sb.append(throwable.message)
    h_2.q(sb.toString())
}

/**
 * A null text becomes the string 'null' through toString and counts as 4 characters, so null with
 * offset 1 gives 5.
 */
fun lengthPlusOffset(text: String?, offset: Int): Int {
    return text.toString().length + offset
}

/**
 * An Int's hashCode is the value itself, so this equals (value + offset) * multiplier: 4, 1, 3
 * gives 15.
 */
fun hashIntMulOffset(value: Int, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * The Boolean is written as 'true' or 'false', followed by the char.
 */
fun appendBoolAndChar(sb: StringBuilder, logs: Boolean, Comma: Char): String? {
    sb.append(logs)
    sb.append(Comma)
    return sb.toString()
}

fun appendThrowableMessage(throwable: Throwable, sb: StringBuilder): String? {
    sb.append(throwable.message)
    return sb.toString()
}

/**
 * Works the same way as invokeOnUByte, invokeOnUShort and invokeOnUInt: the element is read first,
 * so a bad index throws before function runs.
 */
@OptIn(ExperimentalUnsignedTypes::class)
fun invokeOnULong(array: ULongArray, index: Int, function: (ULong) -> Any?): Any? {
    return function.invoke(array[index])
}

/**
 * value is inserted in decimal: 'n=', 2, ' [', ']' logs 'n=2 []' at error level.
 */
fun logErrorConcat(message: String, value: Int, start: String, end: String, TAG: String) {
    TUIChatLog.e(TAG, message + value + start + end)
}

/**
 * Class.toString starts with 'class ' or 'interface ', so 'x' with String::class.java gives
 * 'xclass java.lang.String'.
 */
@JvmName("concatStringClass")
fun concatStringClass(prefix: String, cls: Class<*>): String {
    return prefix + cls
}

/**
 * Integer division truncates toward zero: (7 - 2) / 2 + 1 = 3, and (-3 - 2) / 2 + 0 = -2. A c of 0
 * throws ArithmeticException.
 */
fun divideOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return (a - b) / c + d
}

/**
 * Runs the same checks in the same order as checkAndGetIterator, then returns the iterator of the
 * sequence.
 */
fun checkAndGetSequenceIterator(
    sequence: Sequence<*>?,
    sequenceName: String?,
    function: Function1<*, *>?,
    functionName: String?
): Iterator<*> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

/**
 * Moves exactly one event forward and reads the text there. That event must be text that holds a
 * decimal int. A tag there gives no text and the call fails, while whitespace or non-digits throw
 * NumberFormatException.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun parseNextInt(parser: XmlPullParser): Int {
    parser.next()
    return parser.text.toInt()
}

/**
 * Negative values appear in 32-bit two's complement: 255 gives ff, and -1 gives ffffffff.
 */
fun appendHexInt(i: Int, sb: StringBuilder): String? {
    sb.append(Integer.toHexString(i))
    return sb.toString()
}

fun appendInfoAndString(sb: StringBuilder, suffix: String): String? {
    sb.append(ai.b())
    sb.append(suffix)
    return sb.toString()
}

fun <O> concatStringObject(prefix: String, o: O): String {
    return prefix + o
}

/**
 * Equal strings are stored once, so the set grows by at most four entries and possibly fewer.
 */
fun addFourToSet(set: HashSet<Any>, first: String, second: String, name: String, MANUFACTURER: String) {
    set.add(first)
    set.add(second)
    set.add(name)
    set.add(MANUFACTURER)
}

/**
 * A null url is appended as 'null'.
 */
fun concatTwoStrings(data: String, url: String?): String {
    return data + url
}

/**
 * tag, line and message go to TPDLProxyLog.e as separate arguments. The last argument is sb with
 * the throwable's toString appended.
 */
fun logThrowableWithTag(
    throwable: Throwable,
    sb: StringBuilder,
    tag: String,
    line: Int,
    message: String
) {
    sb.append(throwable.toString())
    TPDLProxyLog.e(tag, line, message, sb.toString())
}

/**
 * The player's hashCode is appended in decimal before the text is logged at info level.
 */
fun logPlayerHash(player: TXVodPlayer, sb: StringBuilder, TAG: String) {
    sb.append(player.hashCode())
    LiteavLog.i(TAG, "" + sb.toString() as String)
}

fun sendConcatToLogger(channel: String, mValueData: String, loger: e_2) {
    loger.a(channel + mValueData)
}

/**
 * Long.hashCode XORs the high and low 32 bits, so 2^32 + 1 hashes to 0. Value 5 with offset 1 and
 * multiplier 2 gives 12.
 */
fun hashLongMulOffset(value: Long, offset: Int, multiplier: Int): Int {
    return (value.hashCode() + offset) * multiplier
}

/**
 * Shows the toast, then returns the application context held by ServiceRegistry's base service.
 * The returned context does not come from the toast.
 */
fun initAndGetContext(message: String, style: ToastStyle): Context {
    ToastUtils.makeAppText(message, style).show()
    return ServiceRegistry.getBaseService().appContext
}

fun appendTwoStrings(sb: StringBuilder, d: String, c: String): String? {
    sb.append(d)
    sb.append(c)
    return sb.toString()
}

/**
 * capacity only sizes the first buffer; 'c' and 12 give 'c12'.
 */
fun buildIntStringInt(capacity: Int, channel: String, id: Int): String {
    return StringBuilder(capacity).append(channel).append(id).toString()
}

fun appendFourStrings(sb: StringBuilder, first: String, second: String, third: String, fourth: String): String? {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
    return sb.toString()
}

/**
 * A null text is written as the four characters null rather than left out, because toString on a
 * null String? gives 'null'.
 */
@Throws(IOException::class)
fun writeTextAndEndTagS(
    text: String?,
    serializer: XmlSerializer,
    namespace: String?,
    name: String?
) {
    serializer.text(text.toString())
    serializer.endTag(namespace, name)
}

fun logInfoConcat(message: String, preData: Int, TAG: String) {
    HMSLog.i(TAG, message + preData)
}

/**
 * Log here is com.google.android.exoplayer2.util.Log from the imports, not android.util.Log.
 * capacity only sizes the builder.
 */
fun logWarnConcat(capacity: Int, message: String, value: Int, TAG: String) {
    Log.w(TAG, StringBuilder(capacity).append(message).append(value).toString())
}

fun buildThreeStrings(capacity: Int, first: String, second: String, third: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

/**
 * Only anti-aliasing is set; every other Paint setting keeps its default.
 */
fun newPaintAntiAlias(antiAlias: Boolean): Paint {
    val paint = Paint()
    paint.isAntiAlias = antiAlias
    return paint
}

fun logInfoIntConcat(i: Int, message: String, TAG: String) {
    LiteavLog.i(TAG, message + i)
}

/**
 * The string is read as a file path, and a relative path resolves against the process working
 * directory. exists returns false for a missing file and also when the file cannot be checked.
 */
fun fileExists(jsonStr: String): Boolean {
    return File(jsonStr).exists()
}

fun concatFiveStrings(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): String {
    return first + second + third + fourth + fifth
}

/**
 * bytes is a character index: 'abcdef' with 2 appends 'cdef'. A value greater than the length
 * throws.
 */
fun appendSubstringFromIndex(c: String, bytes: Int, sb: StringBuilder): String? {
    sb.append(c.substring(bytes))
    return sb.toString()
}

fun hashMap(key: String, value: String): HashMap<String, String> {
    val hashMap = HashMap<String, String>()
    hashMap[key] = value
    return hashMap
}

/**
 * Both ends are inclusive, so 1 to 3 yields 1, 2, 3. A start greater than end yields nothing.
 */
fun newIntRangeIterator(start: Int, end: Int): IntIterator {
    return IntRange(start, end).iterator() as IntIterator
}

fun concatStringFile(url: String, type: File): String {
    return url + type
}

/**
 * Element 0 is the frame of this function, and element 1 is its caller.
 */
fun getStackTraceElements(): Array<StackTraceElement> {
    return Throwable().stackTrace
}

fun concatStringThrowable(url: String, throwable: Throwable): String {
    return url + throwable
}

/**
 * Gives the same result as newIntentWithAction: an intent with only its action set.
 */
fun createIntentWithAction(action: String):Intent {
    var build = Intent()
    build.action=action
    return build
}

/**
 * Takes the same steps as buildFieldFromZzfa, but with a zzay object.
 */
fun buildFieldFromZzayReturn(value: Int, builder: FieldDescriptor.Builder ):FieldDescriptor{
    var propertyBuilder=zzay()
    propertyBuilder.zza(value)
    return builder.withProperty(propertyBuilder.zzb()).build()
}

/**
 * The built descriptor is not returned; the caller keeps only its builder, which now carries the
 * property.
 */
fun buildFieldFromZzfaVoid(value: Int, builder: FieldDescriptor.Builder ):Unit{
    var propertyBuilder=zzfa()
    propertyBuilder.zza(value)
    builder.withProperty(propertyBuilder.zzb()).build()
}

/**
 * A null s or a null type each appear as 'null', so the result is never null even though the
 * return type is String?.
 */
fun concatStringType(s: String?, type: Type?): String? {
    return s +type
}

/**
 * Wraps code, message and detail in a UiError and calls listener.onError directly on the current
 * thread.
 */
fun notifyUiError(code: Int, message: String, detail: String, listener: IUiListener) {
    listener.onError(UiError(code, message, detail))
}

fun logBoolConcat(condition: Boolean, message: String, TAG: String) {
    LiteavLog.i(TAG, message + condition)
}

/**
 * Divides before multiplying, so truncation comes first: (3 + 4) / 2 * 10 = 30, not 35.
 */
fun addMultiplyDivide(first: Int, second: Int, divide: Int, multiply: Int): Int {
    return ((first + second) / divide) * multiply
}

/**
 * Runs the same checks as checkAndGetIterator, then returns the length. function is never called.
 */
fun lengthWithCheck(
    sequence: CharSequence?,
    sequenceName: String?,
    function: Function1<*, *>?,
    functionName: String?
): Int {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.length
}

/**
 * Stores value in decimal under key, then value2 under key2. If key equals key2, only value2
 * remains.
 */
fun putIntAndStringEntries(
    value: Int,
    map: LinkedHashMap<String, String>,
    key: String,
    key2: String,
    value2: String
) {
    map.put(key, value.toString())
    map.put(key2, value2)
}

/**
 * Takes the same steps as buildFieldFromZzfa, but with a zzae object.
 */
fun buildFieldFromZzae(value: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    val propertyBuilder = zzae()
    propertyBuilder.zza(value)
    return builder.withProperty(propertyBuilder.zzb()).build()
}

fun concatWithArray(prefix: String, array: Array<Any?>): String {
    return prefix + array
}

/**
 * extra is added last, so its entries replace the ones under key and key2 when the keys match.
 */
fun putEntriesAndAll(
    value: Int,
    map: LinkedHashMap<String, String>,
    key: String,
    key2: String,
    value2: String,
    extra: HashMap<String, String>
) {
    map.put(key, value.toString())
    map.put(key2, value2)
    map.putAll(extra)
}

fun appendIntAndChar(sb: StringBuilder, i: Int, c: Char): String {
    sb.append(i)
    sb.append(c)
    return sb.toString()
}

fun appendIntAndString(sb: StringBuilder, i: Int, suffix: String): String {
    sb.append(i)
    sb.append(suffix)
    return sb.toString()
}

/**
 * Closes the current element after its int text and opens the next element. The new element is
 * left open for the caller to fill and close.
 */
@Throws(IOException::class)
fun writeTextEndAndStartTag(
    value: Int,
    serializer: XmlSerializer,
    endNamespace: String?,
    endName: String,
    startNamespace: String?,
    startName: String
) {
    serializer.text(value.toString())
    serializer.endTag(endNamespace, endName)
    serializer.startTag(startNamespace, startName)
}

/**
 * Float form of linearMapDouble: 5, 2, 0.5, 1 gives 3 * 0.5 + 1 = 2.5.
 */
fun linearMapFloat(value: Float, min: Float, scale: Float, offset: Float): Float {
    return (value - min) * scale + offset
}

fun writeLengthAndTag(writer: Any, start: Int, fieldNumber: Int, wireType: Int) {
    // BinaryWriter and these two methods are package-private in the protobuf library, so they are
    // reached by reflection.
    val type = Class.forName("androidx.datastore.preferences.protobuf.BinaryWriter")
    // start must be a getTotalBytesWritten value read earlier from the same writer, so the
    // difference is the number of bytes written since then. For example, 120 now and 100 at start
    // writes 20, then the tag for fieldNumber and wireType.
    val totalBytesWritten = type.getMethod("getTotalBytesWritten").apply { isAccessible = true }.invoke(writer) as Int
    type.getDeclaredMethod("writeVarint32", Int::class.java).apply { isAccessible = true }.invoke(writer, totalBytesWritten - start)
    type.getDeclaredMethod("writeTag", Int::class.java, Int::class.java).apply { isAccessible = true }.invoke(writer, fieldNumber, wireType)
}

/**
 * Uses the same indexing as getListItemBackward: offset 1 is the last item, and 0 or an offset
 * above size throws.
 */
fun getListItemBeforeEnd(list: List<*>, offset: Int): Any? {
    return list[list.size - offset]
}

/**
 * groupValues[0] is the whole match and the groups start at index 1. An optional group that did
 * not match gives an empty string.
 */
fun getDestructuredGroup(destructured: MatchResult.Destructured, index: Int): Any? {
    return destructured.match.groupValues[index]
}

/**
 * Appends wall-clock milliseconds since the epoch, which can jump if the device clock is changed.
 */
fun appendTimeAndString(sb: StringBuilder, suffix: String): String {
    sb.append(System.currentTimeMillis())
    sb.append(suffix)
    return sb.toString()
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeOnUByte(array: UByteArray, index: Int, function: (UByte) -> Any?): Any? {
    return function.invoke(array[index])
}

/**
 * Appends the text dialog.formatTime makes from value, then c. Nothing is returned.
 */
fun appendDialogValueAndChar(dialog: NewComerDialog, value: Long, sb: StringBuilder, c: Char) {
    sb.append(dialog.formatTime(value))
    sb.append(c)
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeOnUInt(array: UIntArray, index: Int, function: (UInt) -> Any?): Any? {
    return function.invoke(array[index])
}

fun appendStringAndChar(sb: StringBuilder, text: String, c: Char): String {
    sb.append(text)
    sb.append(c)
    return sb.toString()
}

fun appendStringAndTwoChars(sb: StringBuilder, text: String, c: Char, c2: Char): String {
    sb.append(text)
    sb.append(c)
    sb.append(c2)
    return sb.toString()
}

/**
 * An exception with no message appends 'null', and the report is still sent.
 */
fun reportExceptionMessage(e: Exception, sb: StringBuilder, reporter: ErrorReporter) {
    sb.append(e.message)
    reporter.report(sb.toString())
}

@OptIn(ExperimentalUnsignedTypes::class)
fun invokeOnUShort(array: UShortArray, index: Int, function: (UShort) -> Any?): Any? {
    return function.invoke(array[index])
}

/**
 * A null message appends 'null'; all of sb is then logged at error level through HMSLog under TAG.
 */
fun logHmsExceptionMessage(e: Exception, sb: StringBuilder, TAG: String) {
    sb.append(e.message)
    HMSLog.e(TAG, sb.toString())
}

fun concatIntString(value: Int, text: String): String {
    return value.toString() + text
}

fun appendThreeStrings(sb: StringBuilder, first: String, second: String, third: String): String {
    sb.append(first)
    sb.append(second)
    sb.append(third)
    return sb.toString()
}

fun logPushExceptionMessage(e: Exception, sb: StringBuilder, TAG: String) {
    sb.append(e.message)
    t.a(TAG, sb.toString())
}

/**
 * A null list appends 'null'; otherwise the list is written in its bracketed form, for example [a,
 * b].
 */
fun appendListAndChar(sb: StringBuilder, list: List<*>?, c: Char): String {
    sb.append(list)
    sb.append(c)
    return sb.toString()
}

/**
 * flags are android.util.Base64 flags. DEFAULT adds line breaks, while NO_WRAP leaves them out.
 * The encoded text goes into sb first, and then all of sb is copied into buffer.
 */
fun appendBase64ToBuffer(text: String, flags: Int, sb: StringBuilder, buffer: StringBuffer) {
    sb.append(Base64.encodeToString(m_2.j(text), flags))
    buffer.append(sb.toString())
}

/**
 * Float division by zero gives Infinity or NaN instead of throwing: (5 - 1) / 0 + 0 is Infinity.
 */
fun divideOffsetFloat(value: Float, min: Float, divisor: Float, offset: Float): Float {
    return (value - min) / divisor + offset
}

/**
 * Stores value under key first; the returned string depends only on text.
 */
fun putIntAndConvert(value: Int, map: HashMap<String, Int>, key: String, text: String): String? {
    map.put(key, value)
    return o_2.a(text)
}

/**
 * Class.name is the binary name, so nested classes use $, as in java.util.Map$Entry, and an int
 * array is [I.
 */
fun appendClassName(cls: Class<*>, sb: StringBuilder): String {
    sb.append(cls.name)
    return sb.toString()
}

/**
 * Does what putNewListIntoMap does, on any MutableMap: it replaces any list stored under element
 * and returns the new one.
 */
fun putNewListIntoGenericMap(map: MutableMap<Any?, ArrayList<Any?>>, element: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(element, list)
    return list
}

fun logThrowableDebug(throwable: Throwable, sb: StringBuilder, logger: e_2) {
    sb.append(throwable.message)
    logger.d(sb.toString())
}

fun logThrowableError(throwable: Throwable, sb: StringBuilder, logger: e_2) {
    sb.append(throwable.message)
    logger.e(sb.toString())
}

fun linkedHashMap(key: String, value: String): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    map.put(key, value)
    return map
}

/**
 * value1 and value2 are only checked and are never stored. The map is built only after both checks
 * pass.
 */
fun checkAndCreateLinkedMap(
    value1: String?,
    name1: String?,
    value2: String?,
    name2: String?,
    key: String,
    value: String
): LinkedHashMap<String, String> {
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    val map = LinkedHashMap<String, String>()
    map.put(key, value)
    return map
}

/**
 * Single calls lock on the wrapper, but iteration needs synchronized(list) around the whole loop,
 * as Collections.synchronizedList requires.
 */
fun newSynchronizedList(): MutableList<Any?> {
    return Collections.synchronizedList(ArrayList())
}

fun concatStringObjectToString(prefix: String, o: Any?): String {
    return (prefix + o).toString()
}

/**
 * Ref.ObjectRef is a box with one mutable element. Setting element here lets every holder of the
 * ref read and change the same value.
 */
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    val ref = Ref.ObjectRef<Any?>()
    ref.element = result
    return ref
}

// Restores the canvas inside an inlined finally block
fun restoreCanvasInFinally(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    // The marker calls bracket the restore. restoreToCount pops every save made after saveCount
    // was reached, and Canvas rejects a saveCount below 1.
    InlineMarker.finallyStart(startMarker)
    canvas.restoreToCount(saveCount)
    InlineMarker.finallyEnd(endMarker)
}

fun concatTwoStringsAndInt(first: String, second: String, value: Int): String {
    return first + second + value
}

fun buildFieldFromZzayVoid(value: Int, builder: FieldDescriptor.Builder) {
    val propertyBuilder = zzay()
    propertyBuilder.zza(value)
    builder.withProperty(propertyBuilder.zzb()).build()
}

/**
 * Multiplies all three before the offset is added: 2, 3, 4, 1 gives 25.
 */
fun multiplyThreeAddDouble(a: Double, b: Double, c: Double, offset: Double): Double {
    return a * b * c + offset
}

/**
 * Builds the current descriptor without returning it, then returns a new builder for name so the
 * caller can go on to the next field.
 */
fun buildZzayFieldAndNextBuilder(value: Int, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
    val propertyBuilder = zzay()
    propertyBuilder.zza(value)
    builder.withProperty(propertyBuilder.zzb()).build()
    return FieldDescriptor.builder(name)
}

/**
 * Takes the same steps as buildZzayFieldAndNextBuilder, but with a zzfa object.
 */
fun buildZzfaFieldAndNextBuilder(value: Int, builder: FieldDescriptor.Builder, name: String): FieldDescriptor.Builder {
    val propertyBuilder = zzfa()
    propertyBuilder.zza(value)
    builder.withProperty(propertyBuilder.zzb()).build()
    return FieldDescriptor.builder(name)
}

/**
 * Null parts are appended as 'null'. With no parts, it returns sb's current text.
 */
fun appendAndBuild(sb: StringBuilder, vararg parts: String?): String {
    for (part in parts) {
        sb.append(part)
    }
    return sb.toString()
}

/**
 * level goes to Logger2.log on its own, while tag becomes part of the text and is not used as a
 * logging tag.
 */
fun appendAndLog(sb: StringBuilder, tag: String, message: String, level: Int) {
    sb.append(tag)
    sb.append(message)
    Logger2.log(level, sb.toString())
}

fun appendMessage(throwable: Throwable, sb: StringBuilder): String? {
    sb.append(throwable.message)
    return sb.toString()
}

fun appendStringCharChar(sb: StringBuilder, prefix: String?, c: Char, next: String) {
    sb.append(prefix)
    sb.append(c)
    sb.append(next)
}

fun builderOf(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

/**
 * base * (scale + showing * step): showing 0 gives base * scale.
 */
fun combine(scale: Float, showing: Float, base: Float, step: Float): Float {
    // scale 1, showing 0.5, base 10 and step 2 give 10 * (1 + 1) = 20.
    return base * (scale + showing * step)
}

/**
 * Null parts become 'null', so concat('a', null) gives 'anull'.
 */
fun concat(vararg parts: String?): String {
    val sb = StringBuilder()
    for (part in parts) {
        sb.append(part)
    }
    return sb.toString()
}

fun concatBuilder(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun concatStringStringInt(first: String, second: String, value: Int): String {
    return first + second + value
}

fun concatTwo(first: String, second: String): String {
    return first + second
}

fun concatThree(first: String, second: String, third: String): String {
    return first + second + third
}

fun joinThreeStrings(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * A null on either side appears as 'null': null, '-', 'b' gives 'null-b'.
 */
fun concatWithSeparator(first: String?, separator: String, second: String?): String {
    return first + separator + second
}

/**
 * Uses the same formula as divideOffsetFloat, so a zero divisor gives Infinity or NaN.
 */
fun divideAndOffset(a: Float, b: Float, divisor: Float, offset: Float): Float {
    return (a - b) / divisor + offset
}

/**
 * offset 1 gives the last item.
 */
fun getListItemBackward(list: List<*>, offset: Int): Any? {
    return list[list.size - offset]
}

fun newBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newStringBuilder(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun newBuilderOf(vararg parts: String?): StringBuilder {
    val sb = StringBuilder()
    for (part in parts) {
        sb.append(part)
    }
    return sb
}

fun newBuilderFromStringLongString(first: String, value: Long, second: String): StringBuilder {
    return StringBuilder().append(first).append(value).append(second)
}

fun newIntentWithAction(action: String): Intent {
    return Intent(action)
}

/**
 * value1 and value2 must not be null (name1 and name2 name them in the error); the map holds
 * only key = value.
 */
fun newLinkedMapWithCheck(
    value1: String?,
    name1: String?,
    value2: String?,
    name2: String?,
    key: String,
    value: String
): LinkedHashMap<String, String> {
    return checkAndCreateLinkedMap(value1, name1, value2, name2, key, value)
}

fun newLinkedMapWithEntry(key: String, value: String): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    map.put(key, value)
    return map
}

fun newMapWithEntry(key: String, value: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    map.put(key, value)
    return map
}

/**
 * Stores value in decimal under key, then value2 under key2, so value 2 under 'page' stores '2'.
 * If the keys are equal, value2 wins.
 */
fun putIntAndString(value: Int, map: MutableMap<String, String>, key: String, key2: String, value2: String) {
    map.put(key, value.toString())
    map.put(key2, value2)
}

/**
 * Passes its arguments unchanged to putIntAndString.
 */
fun putSortParams(value: Int, map: MutableMap<String, String>, key: String, key2: String, value2: String) {
    putIntAndString(value, map, key, key2, value2)
}

fun putIntAndStringsAll(
    value: Int,
    map: MutableMap<String, String>,
    key: String,
    key2: String,
    value2: String,
    params: Map<String, String>
) {
    // params are added last, so they replace the entries under key and key2 when the keys match.
    putIntAndString(value, map, key, key2, value2)
    map.putAll(params)
}

fun putSortInfo(
    value: Int,
    map: MutableMap<String, String>,
    key: String,
    key2: String,
    value2: String,
    params: Map<String, String>
) {
    // Passes its arguments unchanged to putIntAndStringsAll.
    putIntAndStringsAll(value, map, key, key2, value2, params)
}

fun intAndStrings(
    value: Int,
    map: MutableMap<String, String>,
    key: String,
    key2: String,
    value2: String,
    params: Map<String, String>
) {
    // Passes its arguments unchanged to putIntAndStringsAll.
    putIntAndStringsAll(value, map, key, key2, value2, params)
}

fun toastAndContext(message: String, style: ToastStyle): Context {
    // Delegates to initAndGetContext, so the toast is shown before the context is returned.
    return initAndGetContext(message, style)
}

fun showToastAndGetAppContext(message: String, style: ToastStyle): Context {
    // Delegates to initAndGetContext, just as toastAndContext does.
    return initAndGetContext(message, style)
}
