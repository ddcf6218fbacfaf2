/*
 * Static helpers with no shared fields: a suspending delay built on a cancellable call and a
 * scheduler taken from its context, SQLite file-permission and schema checks, radix and character
 * comparison, UTF-8 decoding into UTF-16 chars, media-session playback queries, an uninterruptible
 * Future wait, bundle merging, an end-of-central-directory locator for the tail of a file, and a
 * guarded remote call. The UTF-8 decoders depend on isNotContinuationByte. The end-record locator
 * sets the buffer to little-endian before it calls requireLittleEndian, so that check passes
 * there.
 */
package util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.util.Pair;

import app.ads.AdsUtils;

import adscore.InvalidUtf8Exception;
import kotlin.jvm.internal.Intrinsics;
import adscore.RemoteCall;

import async.CancellableCall;
import async.DefaultScheduler;
import async.DelayScheduler;
import async.FailedResult;
import async.WorkHandle;

import bundle.ValueBundle;

import com.google.android.gms.measurement.internal.b_2;

import context.ContextInterceptor;
import kotlin.coroutines.Continuation;
import context.ExecutionContext;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import ranges.NumberRange;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class SupportUtils {
    /**
     * Returns Unit at once for zero or negative delays, otherwise returns the suspended marker
     * unless the call was resumed before suspension was recorded. Long.MAX_VALUE schedules no
     * resume, so the caller waits until the call is cancelled.
     */
    public static final Object delay(long timeMillis, Continuation<? super Unit> continuation) {
        Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (timeMillis <= 0) {
            return Unit.INSTANCE;
        }
        boolean suspended = true;
        CancellableCall cancellableCall = new CancellableCall(IntrinsicsKt.intercepted(continuation), 1);
        cancellableCall.prepareCancellation();
        if (timeMillis < Long.MAX_VALUE) {
            ExecutionContext context = cancellableCall.context;
            int interceptorId = ContextInterceptor.ID;
            ExecutionContext.Entry element = context.get(ContextInterceptor.Key.INSTANCE);
            DelayScheduler delay = element instanceof DelayScheduler ? (DelayScheduler) element : null;
            if (delay == null) {
                delay = DefaultScheduler.INSTANCE;
            }
            // The scheduler is the context's interceptor when it is a DelayScheduler, otherwise
            // the default scheduler.
            delay.scheduleResume(timeMillis, cancellableCall);
        }
        cancellableCall.prepareCancellation();
        // Try to mark the call as suspended; a decision of 2 means it was already resumed.
        do {
            int decision = cancellableCall._decision;
            if (decision != 0) {
                if (decision != 2) {
                    throw new IllegalStateException("Already suspended");
                }
                suspended = false;
                break;
            }
        } while (!CancellableCall.DECISION.compareAndSet(cancellableCall, 0, 1));
        if (!suspended) {
            Object state = cancellableCall._state;
            // The call already finished, so its stored state is read here: a failure is rethrown,
            // and a cancelled job turns a success into its cancellation cause.
            if (state instanceof FailedResult) {
                throw rethrowUnchecked(((FailedResult) state).cause);
            }
            if (ResumeModes.isCancellable(cancellableCall.resumeMode)) {
                WorkHandle job = cancellableCall.context.get(WorkHandle.KEY);
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.cancellationCause();
                    cancellableCall.cancelResult(state, cause);
                    throw cause;
                }
            }
            result = cancellableCall.unwrapResult(state);
        }
        return result;
    }

    /**
     * Each step runs even if an earlier one failed. The order matters: the first two calls clear
     * read and write access for everyone, including the owner, and the last two give them back to
     * the owner only, leaving owner-only access.
     */
    public static void restrictDatabasePermissions(b_2 measurementMonitor, SQLiteDatabase database) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(database.getPath());
        if (!file.setReadable(false, false)) {
            measurementMonitor.w.a("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            measurementMonitor.w.a("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            measurementMonitor.w.a("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            measurementMonitor.w.a("Failed to turn on database write permission for owner");
        }
    }

    /**
     * Accepts 2 through 36 inclusive and returns the value unchanged; for example, 37 throws with
     * the range in the message.
     */
    public static final int checkRadix(int radix) {
        if (2 > radix || 36 < radix) {
            throw new IllegalArgumentException(Messages.concat("radix ", radix, " was not in valid range ").append(new NumberRange(2, 36)).toString());
        }
        return radix;
    }

    public static final boolean charsEqual(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Comparing the lowercase forms after uppercasing also matches characters whose uppercase
        // forms differ but whose lowercase forms agree.
        return upperFirst == upperSecond || Character.toLowerCase(upperFirst) == Character.toLowerCase(upperSecond);
    }

    public static boolean isAsciiByte(byte value) {
        // Java bytes are signed, so only 0 through 127 are non-negative.
        return value >= 0;
    }

    public static void decodeTwoByteUtf8(byte byte1, byte byte2, char[] out, int index) throws InvalidUtf8Exception {
        // Lead bytes below -62 (0xC0 and 0xC1) would only encode code points that fit in one byte,
        // so they are rejected as overlong.
        if (byte1 >= -62) {
            if (isNotContinuationByte(byte2)) {
                throw InvalidUtf8Exception.create();
            }
            out[index] = (char) (((byte1 & 31) << 6) | (byte2 & 63));
            return;
        }
        throw InvalidUtf8Exception.create();
    }

    public static void decodeThreeByteUtf8(byte byte1, byte byte2, byte byte3, char[] out, int index) throws InvalidUtf8Exception {
        // Rejects a lead of -32 (0xE0) with a second byte below -96 (0xA0), which would be
        // overlong, and a lead of -19 (0xED) with a second byte of -96 or more, which would give a
        // surrogate code point.
        if (isNotContinuationByte(byte2) || ((byte1 == -32 && byte2 < -96) || ((byte1 == -19 && byte2 >= -96) || isNotContinuationByte(byte3)))) {
            throw InvalidUtf8Exception.create();
        }
        out[index] = (char) (((byte1 & 15) << 12) | ((byte2 & 63) << 6) | (byte3 & 63));
    }

    public static boolean isNotContinuationByte(byte value) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 as signed bytes, so anything above -65
        // is not one.
        return value > -65;
    }

    public static void decodeFourByteUtf8(byte byte1, byte byte2, byte byte3, byte byte4, char[] out, int index) throws InvalidUtf8Exception {
        // The shift test rejects both overlong forms and forms above U+10FFFF. With a lead of
        // 0xF0, (lead << 28) is 0, so a second byte of 0x90 gives 0 and passes, while 0x8F gives
        // -1 and fails. With a lead of 0xF4, 0x8F gives 0x3FFFFFFF and passes, while 0x90 gives
        // 0x40000000, which shifts to 1 and fails.
        if (isNotContinuationByte(byte2) || (((byte1 << 28) + (byte2 + 112)) >> 30) != 0 || isNotContinuationByte(byte3) || isNotContinuationByte(byte4)) {
            throw InvalidUtf8Exception.create();
        }
        int codePoint = ((byte1 & 7) << 18) | ((byte2 & 63) << 12) | ((byte3 & 63) << 6) | (byte4 & 63);
        // Writes a surrogate pair into two slots, so out must have room at index + 1. For U+10000,
        // 64 + 55232 gives 55296, the first high surrogate, and the low part is 0 plus the first
        // low surrogate.
        out[index] = (char) ((codePoint >>> 10) + 55232);
        out[index + 1] = (char) ((codePoint & 1023) + Character.MIN_LOW_SURROGATE);
    }

    public static final boolean isPlaying(MediaSessionCompat mediaSession) {
        Intrinsics.checkNotNullParameter(mediaSession, "$this$isPlaying");
        MediaControllerCompat controller = mediaSession.getController();
        Intrinsics.checkNotNullExpressionValue(controller, "controller");
        PlaybackStateCompat playbackState = controller.getPlaybackState();
        Intrinsics.checkNotNullExpressionValue(playbackState, "controller.playbackState");
        // A null controller or state fails the null checks above rather than returning false.
        return playbackState.getState() == PlaybackStateCompat.STATE_PLAYING;
    }

    public static final long currentPosition(MediaSessionCompat mediaSession) {
        Intrinsics.checkNotNullParameter(mediaSession, "$this$position");
        MediaControllerCompat controller = mediaSession.getController();
        Intrinsics.checkNotNullExpressionValue(controller, "controller");
        PlaybackStateCompat playbackState = controller.getPlaybackState();
        Intrinsics.checkNotNullExpressionValue(playbackState, "controller.playbackState");
        // Applies the same non-null requirements as isPlaying and returns whatever position the
        // playback state reports.
        return playbackState.getPosition();
    }

    /**
     * Creates the table when it is absent, then checks its columns. Each required and optional
     * column found is removed from the set, so whatever is left over counts as an extra column. A
     * required name that is listed twice fails on its second removal.
     */
    public static void verifyTable(b_2 measurementMonitor, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] optionalColumns) {
        if (measurementMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        boolean tableExists = true;
        Cursor tableCursor = null;
        try {
            tableCursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            if (!tableCursor.moveToFirst()) {
                tableExists = false;
            }
        } catch (SQLiteException e) {
            measurementMonitor.w.c("Error querying for table", table, e);
            tableExists = false;
        } finally {
            if (tableCursor != null) {
                tableCursor.close();
            }
        }
        // The table is also created when the lookup query itself failed.
        if (!tableExists) {
            database.execSQL(createSql);
        }
        try {
            HashSet columns = new HashSet();
            // The initial capacity of 22 is the length of "SELECT * FROM " (14) plus " LIMIT 0"
            // (8). LIMIT 0 returns no rows, but the cursor still reports the column names.
            StringBuilder query = new StringBuilder(table.length() + 22).append("SELECT * FROM ");
            query.append(table);
            query.append(" LIMIT 0");
            Cursor cursor = database.rawQuery(query.toString(), null);
            try {
                Collections.addAll(columns, cursor.getColumnNames());
            } finally {
                cursor.close();
            }
            String[] split = requiredColumns.split(",");
            int length = split.length;
            for (int index = 0; index < length; index++) {
                String column = split[index];
                if (!columns.remove(column)) {
                    // The capacity of 35 is the length of "Table " (6) plus " is missing required
                    // column: " (29).
                    throw new SQLiteException(new StringBuilder(column.length() + 35 + table.length()).append("Table ").append(table).append(" is missing required column: ").append(column).toString());
                }
            }
            if (optionalColumns != null) {
                // Pairs of column name and the SQL that adds it when missing.
                for (int index = 0; index < optionalColumns.length; index += 2) {
                    if (!columns.remove(optionalColumns[index])) {
                        database.execSQL(optionalColumns[index + 1]);
                    }
                }
            }
            if (columns.isEmpty()) {
                return;
            }
            measurementMonitor.w.c("Table has extra columns. table, columns", table, TextUtils.join(", ", columns));
        } catch (SQLiteException e) {
            measurementMonitor.t.b("Failed to verify columns on table that was just created", table);
            throw e;
        }
    }

    /**
     * Interrupts do not end the wait; get is retried until it returns or throws ExecutionException
     * or a runtime exception. The interrupt flag is restored in either case, so callers further up
     * still see it.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        // Delegates to Kotlin's default lazy, which is synchronized and runs the initializer at
        // most once after it succeeds.
        return LazyKt.lazy(initializer);
    }

    /**
     * With no target, a single key returns the mapped bundle itself and several keys fill a new
     * bundle. With a target, the mapped bundles are added to it. Null keys, or an empty key array,
     * return the target unchanged, which is null when no target was given.
     */
    public static ValueBundle mergeValues(ValueBundle target, String[] keys, Map<String, ValueBundle> bundles) {
        if (target == null) {
            if (keys == null) {
                return null;
            }
            if (keys.length == 1) {
                return bundles.get(keys[0]);
            }
            if (keys.length > 1) {
                ValueBundle merged = new ValueBundle();
                for (String key : keys) {
                    merged.add(bundles.get(key));
                }
                return merged;
            }
        } else if (keys != null && keys.length == 1) {
            target.add(bundles.get(keys[0]));
        } else if (keys != null && keys.length > 1) {
            for (String key : keys) {
                target.add(bundles.get(key));
            }
        }
        return target;
    }

    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file, int maxCommentSize) throws IOException {
        if (maxCommentSize < 0 || maxCommentSize > 65535) {
            throw new IllegalArgumentException(Strings.format(27, "maxCommentSize: ", maxCommentSize));
        }
        long length = file.length();
        if (length < 22) {
            return null;
        }
        // Reads only the tail that could hold the record: the 22-byte record plus up to
        // maxCommentSize bytes of comment. For example, a 100-byte file gives a 100-byte buffer
        // read from offset 0, while a 100000-byte file with the largest comment size gives 65557
        // bytes read from offset 34443.
        ByteBuffer buffer = ByteBuffer.allocate((int) Math.min(maxCommentSize, length - 22) + 22);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        long bufferStart = length - buffer.capacity();
        file.seek(bufferStart);
        file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity());
        requireLittleEndian(buffer);
        int capacity = buffer.capacity();
        int recordOffset = -1;
        if (capacity >= 22) {
            int lastOffset = capacity - 22;
            int maxLength = Math.min(lastOffset, 65535);
            // Scan backwards for the record signature whose comment length matches its distance from the end.
            for (int commentLength = 0; commentLength <= maxLength; commentLength++) {
                int offset = lastOffset - commentLength;
                // Starting at comment length 0 means the candidate closest to the end of the file
                // wins. The length field at offset 20 is read as unsigned.
                if (buffer.getInt(offset) == 101010256 && (buffer.getShort(offset + 20) & 65535) == commentLength) {
                    recordOffset = offset;
                    break;
                }
            }
        }
        if (recordOffset == -1) {
            return null;
        }
        ((Buffer) buffer).position(recordOffset);
        ByteBuffer slice = buffer.slice();
        slice.order(ByteOrder.LITTLE_ENDIAN);
        // The slice runs from the record to the end of the file; the Long is the record's absolute
        // offset in the file.
        return Pair.create(slice, Long.valueOf(bufferStart + recordOffset));
    }

    /**
     * Does nothing when the reference is empty. Only RemoteException is caught, and any other
     * exception from the call propagates.
     */
    public static <T> void callRemote(AtomicReference<T> reference, RemoteCall<T> remoteCall) {
        T target = reference.get();
        if (target == null) {
            return;
        }
        try {
            remoteCall.call(target);
        } catch (RemoteException e) {
            AdsUtils.INSTANCE.logWarningWithCaller("#007 Could not call remote method.", e);
        }
    }

    public static void requireLittleEndian(ByteBuffer buffer) {
        if (buffer.order() == ByteOrder.LITTLE_ENDIAN) {
            return;
        }
        throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(...) so the compiler treats the call as ending the path.
        throw (T) thrown;
    }
}
