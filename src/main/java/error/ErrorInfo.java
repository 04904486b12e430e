/*
 * Pairs a numeric error code with a text description. fromCode gives code 102508 its own
 * description and every other code a shared generic one.
 */
package error;

public final class ErrorInfo {
    public final int code;
    public final String desc;

    public ErrorInfo(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public static ErrorInfo fromCode(int code) {
        return new ErrorInfo(code, code == 102508 ? "数据网络切换失败" : "网络异常");
    }
}
