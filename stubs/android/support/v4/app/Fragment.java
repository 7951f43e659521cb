package android.support.v4.app;

/**
 * Stand-in for the support library's Fragment, which this androidx app does not have:
 * arouter-compiler 1.5.2 looks this type up by name whenever it processes an @Route class and
 * fails without it. Nothing uses it at run time.
 */
public class Fragment {
}
