/*
 * Drives the record loaders and the import call against a local HttpServer that returns whatever
 * body and status the test has just set. It serves "{}" with 200 on /csrf-token and the test's
 * answer on every other path. The guantoushu.backend property points the app's OkHttp client at
 * that server. Each loader runs to completion under runBlocking, and the test then reads the
 * adapter rows, the swipe layout's refresh flag and the empty view.
 */
package com.zalvenia.guantoushu.gts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gts.BalanceHistoryLoader;
import app.gts.EarningsAdapter;
import app.gts.NetworkCallsKt;
import app.gts.SettlementHistoryLoader;
import app.gts.SettlementSummaryLoader;
import app.gts.TwoLineRow;
import com.sun.net.httpserver.HttpServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The record rules behind the ledger, orders and earnings screens, with server answers the seed
 * cannot produce (other types, unreadable dates, totals that differ from the rows).
 */
@RunWith(RobolectricTestRunner.class)
public class GtsRecordRulesTest {
    /**
     * The loaders and the expected strings both use this formatter, so they always agree on the
     * pattern, locale and time zone.
     */
    private static final SimpleDateFormat MINUTES = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private HttpServer server;
    /**
     * The handler reads body and status on each request, so a test sets them just before the call
     * it checks.
     */
    private String body = "{}";
    private int status = 200;
    private final Context context = RuntimeEnvironment.getApplication();
    private final EarningsAdapter adapter = new EarningsAdapter(new ArrayList());
    private final SwipeRefreshLayout swipe = new SwipeRefreshLayout(context);
    private final TextView empty = new TextView(context);

    @Before
    public void setUp() throws Exception {
        // Port 0 takes any free port, and the real port is read back when the backend property is
        // set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A csrf request always gets 200 and "{}", so a status set by a test applies only to
            // the other paths.
            boolean csrf = ex.getRequestURI().getPath().equals("/csrf-token");
            byte[] out = (csrf ? "{}" : body).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(csrf ? 200 : status, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        // Requests for *.example hosts now reach this server; tearDown clears the property so
        // other tests use the code's own URLs.
        System.setProperty("guantoushu.backend", "http://127.0.0.1:" + server.getAddress().getPort());
        // The layout starts out refreshing, so a later assertFalse shows that the loader cleared
        // it.
        swipe.setRefreshing(true);
    }

    @After
    public void tearDown() {
        System.clearProperty("guantoushu.backend");
        server.stop(0);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Each row is written as "title / subtitle", the form the expected lists use.
        for (Object o : adapter.getItems()) rows.add(((TwoLineRow) o).title + " / " + ((TwoLineRow) o).subtitle);
        return rows;
    }

    @Test
    public void ledgerSignFollowsTheEntryType() throws Exception {
        // The sign comes from the entry type in any case: credit and CREDIT give +20 and +3,
        // refund gives -7. The title is meta.kind, or the type when kind is missing or blank. A ts
        // of 0 gives an empty time.
        body = "{\"items\":[{\"type\":\"credit\",\"amount\":20,\"balanceAfter\":520,\"ts\":1735689600000,\"meta\":{\"kind\":\"tip\"}},"
                + "{\"type\":\"CREDIT\",\"amount\":3,\"balanceAfter\":523,\"ts\":1735689600000},"
                + "{\"type\":\"refund\",\"amount\":7,\"balanceAfter\":516,\"ts\":0,\"meta\":{\"kind\":\" \"}}]}";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new BalanceHistoryLoader(adapter, swipe, MINUTES, empty));
        String at = MINUTES.format(new Date(1735689600000L));
        assertEquals(List.of("tip  +20 / 余额:520  时间:" + at, "CREDIT  +3 / 余额:523  时间:" + at,
                "refund  -7 / 余额:516  时间:"), rows());
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void orderTimesAreParsedOrShownRaw() throws Exception {
        // An RFC 1123 createdAt is parsed and reformatted, while "昨天" cannot be parsed and is
        // shown as it came. A missing plan or createdAt leaves those fields empty.
        body = "[{\"type\":\"membership\",\"status\":\"paid\",\"amount\":30,\"plan\":\"vip_month\",\"createdAt\":\"Wed, 1 Jan 2025 00:00:00 GMT\"},"
                + "{\"type\":\"membership\",\"status\":\"refunded\",\"amount\":30,\"plan\":\"vip_year\",\"createdAt\":\"昨天\"},"
                + "{\"type\":\"tip\",\"status\":\"paid\",\"amount\":5}]";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SettlementHistoryLoader(adapter, swipe, MINUTES, empty));
        assertEquals(List.of("membership · paid / 金额:30  计划:vip_month  时间:" + MINUTES.format(new Date(1735689600000L)),
                "membership · refunded / 金额:30  计划:vip_year  时间:昨天",
                "tip · paid / 金额:5  计划:  时间:"), rows());
    }

    @Test
    public void pendingTotalIsTheServersAndEmptyShowsTheEmptyView() throws Exception {
        TextView total = new TextView(context);
        // The rows add up to 24, but the label must show the server's total of 99. E2 has no meta,
        // so its id becomes the title.
        body = "{\"date\":\"2025-01-01\",\"total\":99,\"items\":[{\"id\":\"E1\",\"ts\":1735689600000,\"amount\":20,\"meta\":{\"kind\":\"tip\"}},"
                + "{\"id\":\"E2\",\"ts\":0,\"amount\":4}]}";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SettlementSummaryLoader(total, adapter, swipe, MINUTES, empty));
        assertEquals("待结算：99", total.getText().toString());
        assertEquals(List.of("tip  +20 / 日期:2025-01-01  时间:" + MINUTES.format(new Date(1735689600000L)),
                "E2  +4 / 日期:2025-01-01  时间:"), rows());
        assertEquals(View.GONE, empty.getVisibility());

        // A second run with no items must replace the old rows and show the empty view.
        body = "{\"date\":\"2025-01-02\",\"total\":0,\"items\":[]}";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SettlementSummaryLoader(total, adapter, swipe, MINUTES, empty));
        assertEquals("待结算：0", total.getText().toString());
        assertEquals(List.of(), rows());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void anImportRefusedWithAnErrorPageFailsWithItsStatus() {
        // A 502 with an HTML page must fail with an IOException whose message is "install 502: ",
        // without the page text.
        status = 502;
        body = "<html><body>Bad Gateway</body></html>";
        Exception e = assertThrows(Exception.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> NetworkCallsKt.importBookCoroutine("characters", "Detective Lin", c)));
        assertTrue(e instanceof IOException);
        assertEquals("install 502: ", e.getMessage());
    }
}
