// Stand-in for the desugar library's ConcurrentHashMap: only the members this project calls.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
