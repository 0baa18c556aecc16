/*
 * Consumes evaluateJavascript results in two unrelated ways, chosen by mode. In mode 0 the result
 * is the page's answer to a back-press query, and anything other than true falls through to
 * WebView history, finishing the activity once history is empty. Other modes treat target as a
 * CountDownLatch and count it down once per result, so a thread waiting on the latch resumes when
 * the script has answered.
 */
package app.login;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.zalvenia.guantoushu.MainActivity;

import java.util.concurrent.CountDownLatch;

/**
 * evaluateJavascript 的结果回调：
 * mode=0：返回键处理，结果为 "true" 时调用页面的 closeDetailPage()，否则 WebView 后退或关闭页面。
 * 其他：收到结果后释放 CountDownLatch。
 */
public final class JsResultCallback implements ValueCallback {
    public final int mode;
    public final Object target;

    public JsResultCallback(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public void onReceiveValue(Object obj) {
        Object owner = this.target;
        int i = mode;
        switch (i) {
            case 0:
                // evaluateJavascript delivers the result JSON-encoded, so a JS boolean true
                // arrives as the bare text true, while a JS string "true" arrives with quotes and
                // does not match.
                String result = (String) obj;
                MainActivity mainActivity = (MainActivity) owner;
                if ("true".equals(result)) {
                    try {
                        mainActivity.webView.evaluateJavascript("closeDetailPage();", null);
                    } catch (Exception e) {
                        if (!mainActivity.webView.canGoBack()) {
                            mainActivity.finish();
                        } else {
                            mainActivity.webView.goBack();
                        }
                    }
                    break;
                }
                WebView webView = mainActivity.webView;
                boolean canGoBack = webView.canGoBack();
                if (!canGoBack) {
                    mainActivity.finish();
                    break;
                } else {
                    WebView backView = mainActivity.webView;
                    backView.goBack();
                }
                break;
            default:
                ((CountDownLatch) owner).countDown();
                break;
        }
    }
}
