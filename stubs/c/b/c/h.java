// Stand-in for c.b.c.h, the shrunk name of AppCompatActivity that the screens extend. It is the
// real androidx.appcompat.app.AppCompatActivity and hands each shrunk call on to its real member.
package c.b.c;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class h extends AppCompatActivity {
    /** Back navigation: a() runs the activity's back dispatch, which finishes the screen. */
    public final Back f = new Back();

    /** The delegate: x(toolbar) makes the toolbar the screen's action bar. */
    public Delegate o() {
        return new Delegate();
    }

    /** The action bar: m(b) shows the up arrow, n(b) shows the home affordance. */
    public Bar p() {
        return new Bar(getSupportActionBar());
    }

    public class Back {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public class Delegate {
        public void x(Toolbar toolbar) {
            getDelegate().setSupportActionBar(toolbar);
        }
    }

    public static class Bar {
        private final ActionBar actionBar;

        Bar(ActionBar actionBar) {
            this.actionBar = actionBar;
        }

        public void m(boolean showUp) {
            actionBar.setDisplayHomeAsUpEnabled(showUp);
        }

        public void n(boolean showHome) {
            actionBar.setDisplayShowHomeEnabled(showHome);
        }
    }
}
