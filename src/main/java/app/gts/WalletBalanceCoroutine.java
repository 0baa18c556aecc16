/*
 * Suspend block that GETs the wallet balance endpoint and returns the balance field of the JSON
 * reply as a Long. invoke builds a fresh instance through create and runs it, so each call makes
 * one request. The response is closed on both paths, and any failure propagates to the caller.
 */
package app.gts;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import network.HttpCalls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import network.RequestBuilder;

public final class WalletBalanceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public WalletBalanceCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WalletBalanceCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new WalletBalanceCoroutine(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            RequestBuilder requestBuilder = new RequestBuilder();
            requestBuilder.url(GtsRepository.BASE_URL + "/api/membership/wallet/balance");
            requestBuilder.get();
            requestBuilder.header("Accept", "application/json");
            Request request = requestBuilder.build();
            OkHttpClient client = GtsRepository.client;
            Response response = HttpCalls.execute(client, client, request);
            Long balance;
            try {
                // The status is checked before the body is read, so the error carries only the
                // code, for example "wallet balance 401".
                if (!response.isSuccessful()) {
                    throw new IOException("wallet balance " + response.code());
                }
                ResponseBody body = response.body();
                // A null body is read as "{}" and a missing balance key gives 0, so both cases
                // return 0 rather than failing; a body that isn't a JSON object throws
                // JSONException.
                balance = Long.valueOf(new JSONObject(body != null ? body.string() : "{}").optLong("balance", 0L));
            } catch (Throwable failure) {
                CloseableKt.closeFinally(response, failure);
                throw failure;
            }
            // Closing only after the value is read keeps the body open until parsing is done.
            CloseableKt.closeFinally(response, null);
            return balance;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Rethrows checked exceptions without declaring them, as the Kotlin caller expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
