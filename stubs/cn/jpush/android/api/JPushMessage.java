// Stand-in for JPush's tag/alias operation result.
package cn.jpush.android.api;

public class JPushMessage {
}
