// Stand-in for androidx's FragmentActivity, which utilcode's AppUtils needs to load; no registry
// reached here serves it.
package androidx.fragment.app;

/**
 * Empty here; androidx's FragmentActivity extends ComponentActivity and adds fragment management.
 */
public class FragmentActivity extends android.app.Activity {
}
