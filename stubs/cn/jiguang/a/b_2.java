// Stands in for the library's StringBuilder append helpers.
package cn.jiguang.a;

public final class b_2 {
    public static String g(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static void s(StringBuilder sb, int a, String b, int c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }
}
