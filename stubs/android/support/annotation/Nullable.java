// Stand-in for support-annotations' @Nullable (not served): a marker with no effect.
package android.support.annotation;

public @interface Nullable {
}
