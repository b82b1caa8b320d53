// Stand-in for an outside SDK's start-up call (MainActivity's first call); nothing more is known of
// that SDK, which no registry serves, so this keeps the name the sources use and does nothing.
package b.a.a.a;

import android.content.Context;

public class a_2 {

    public static void a(Context context) {
    }
}
