// Stand-in for Luban's CompressionPredicate: says which paths are to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
