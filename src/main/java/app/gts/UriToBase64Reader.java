/*
 * Reads the whole content behind a Uri through the fragment's content resolver and returns it as
 * one Base64 string, as a coroutine body that never suspends. create copies the fragment and the
 * Uri into a fresh instance, and invoke runs it straight away. The blocking read therefore happens
 * on whichever thread runs the coroutine.
 */
package app.gts;

import android.net.Uri;
import android.util.Base64;

import com.zalvenia.guantoushu.gts.GtsPublishFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class UriToBase64Reader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GtsPublishFragment fragment;
    public final Uri uri;

    public UriToBase64Reader(GtsPublishFragment gtsPublishFragment, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.fragment = gtsPublishFragment;
        this.uri = uri;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new UriToBase64Reader(this.fragment, this.uri, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((UriToBase64Reader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // requireContext throws IllegalStateException when the fragment is not attached, and
            // openInputStream throws if the Uri cannot be opened; both exceptions escape to the
            // caller.
            InputStream input = this.fragment.requireContext().getContentResolver().openInputStream(this.uri);
            byte[] bytes;
            if (input != null) {
                try {
                    // The initial capacity is 8192 bytes, or the stream's available() estimate
                    // when that is larger; the buffer still grows if the content is bigger.
                    ByteArrayOutputStream output = new ByteArrayOutputStream(Math.max(8192, input.available()));
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = input.read(buffer);
                        // read returns -1 at the end of the stream.
                        if (read < 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                    bytes = output.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(input, e);
                    }
                }
                CloseableKt.closeFinally(input, null);
            } else {
                // A null stream gives an empty array and so an empty Base64 string.
                bytes = new byte[0];
            }
            // NO_WRAP leaves out line breaks, so the result is a single line.
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
