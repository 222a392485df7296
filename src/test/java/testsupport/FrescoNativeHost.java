package testsupport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoder;
import com.facebook.imagepipeline.nativecode.NativeJpegTranscoderSoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.NavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The device's native part of Fresco (libimagepipeline's memory chunk and libnative-imagetranscoder's JPEG
 * transcoder), which a JVM cannot load: the host supplies their native methods, as it supplies the rest of
 * the device, doing their work in Java (a chunk is a byte array at an address of its own; a JPEG is decoded,
 * scaled, turned and encoded again as a Bitmap). Robolectric hands these natives here for the tests and the
 * start runner alike (robolectric.properties names the shadows).
 */
public final class FrescoNativeHost {

    private FrescoNativeHost() {
    }

    @Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
    public static class MemoryChunk {

        private static final NavigableMap<Long, byte[]> MEMORY = new ConcurrentSkipListMap<>();
        private static final AtomicLong NEXT = new AtomicLong(0x10000L);

        /** The library is the host's own: nothing to load. */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static long nativeAllocate(int size) {
            long address = NEXT.getAndAdd(size + 16L);
            MEMORY.put(address, new byte[size]);
            return address;
        }

        @Implementation
        protected static void nativeFree(long address) {
            MEMORY.remove(address);
        }

        @Implementation
        protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> chunk = MEMORY.floorEntry(address);
            System.arraycopy(chunk.getValue(), (int) (address - chunk.getKey()), array, offset, count);
        }

        @Implementation
        protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
            Map.Entry<Long, byte[]> chunk = MEMORY.floorEntry(address);
            System.arraycopy(array, offset, chunk.getValue(), (int) (address - chunk.getKey()), count);
        }

        @Implementation
        protected static void nativeMemcpy(long destination, long source, int count) {
            Map.Entry<Long, byte[]> to = MEMORY.floorEntry(destination);
            Map.Entry<Long, byte[]> from = MEMORY.floorEntry(source);
            System.arraycopy(from.getValue(), (int) (source - from.getKey()), to.getValue(),
                    (int) (destination - to.getKey()), count);
        }

        @Implementation
        protected static byte nativeReadByte(long address) {
            Map.Entry<Long, byte[]> chunk = MEMORY.floorEntry(address);
            return chunk.getValue()[(int) (address - chunk.getKey())];
        }
    }

    @Implements(value = NativeJpegTranscoderSoLoader.class, isInAndroidSdk = false)
    public static class JpegTranscoderLibrary {

        /** The library is the host's own: nothing to load. */
        @Implementation
        protected static void ensure() {
        }
    }

    @Implements(value = NativeJpegTranscoder.class, isInAndroidSdk = false)
    public static class JpegTranscoder {

        @Implementation
        protected static void nativeTranscodeJpeg(InputStream in, OutputStream out, int rotationAngle,
                int scaleNumerator, int quality) throws IOException {
            Matrix turn = new Matrix();
            turn.postRotate(rotationAngle);
            transcode(in, out, turn, scaleNumerator, quality);
        }

        /** EXIF orientations 2 to 8: 2 and 4 mirror, 3 turns by 180, 5 and 7 mirror and turn, 6 and 8 turn by 90 and 270. */
        @Implementation
        protected static void nativeTranscodeJpegWithExifOrientation(InputStream in, OutputStream out,
                int exifOrientation, int scaleNumerator, int quality) throws IOException {
            Matrix turn = new Matrix();
            if (exifOrientation == 2 || exifOrientation == 4 || exifOrientation == 5 || exifOrientation == 7) {
                turn.postScale(-1, 1);
            }
            int[] degrees = {0, 0, 0, 180, 180, 270, 90, 90, 270};
            turn.postRotate(degrees[exifOrientation]);
            transcode(in, out, turn, scaleNumerator, quality);
        }

        private static void transcode(InputStream in, OutputStream out, Matrix turn, int scaleNumerator,
                int quality) throws IOException {
            Bitmap source = BitmapFactory.decodeStream(in);
            if (source == null) {
                throw new IOException("not a JPEG the host can decode");
            }
            turn.preScale(scaleNumerator / 8f, scaleNumerator / 8f);
            Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), turn, true)
                    .compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
