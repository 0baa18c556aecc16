// Stands for kotlin.jvm.functions.Function4 (kotlin-stdlib): extends it; invoke(a, b, c, d) is
// onLoginResult(a, b, c, d), the only implementation's method (QqLoginCallback).
package core;

public interface QuadFunction extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    void onLoginResult(String openId, String accessToken, Long expiresIn, String errMsg);

    @Override
    default Object invoke(Object openId, Object accessToken, Object expiresIn, Object errMsg) {
        onLoginResult((String) openId, (String) accessToken, (Long) expiresIn, (String) errMsg);
        return kotlin.Unit.INSTANCE;
    }
}
