package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.AppTestRule
import java.io.File
import java.time.Duration

/**
 * Not a test (its name keeps it out of the default run): starts the backend, opens the app's launcher in
 * Robolectric and follows every activity the app starts, printing each screen's name and writing a PNG of it
 * to target/screens/. Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule val app = AppTestRule()

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val out = File("target/screens").apply { mkdirs() }
        var next: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
        var step = 1
        while (next != null && step <= 10) {
            val name = next.component!!.className
            val screen = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                println("$step. $name (not in the build yet)")
                return
            }
            // Not made visible: the splash keeps its window from drawing (keep-on-screen condition), which a
            // window attached under native graphics would retry without end; the snapshot lays the views out itself.
            val activity = Robolectric.buildActivity(screen, next).create().start().postCreate(null).resume().get()
            // Lets the screen load (network answers, timers) until it opens another screen or 5 s pass.
            val until = System.currentTimeMillis() + 5_000
            app.await(15_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                shadowOf(activity).peekNextStartedActivity() != null || System.currentTimeMillis() > until
            }
            val png = File(out, "%02d-%s.png".format(step, screen.simpleName))
            png.outputStream().use { snapshot(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("$step. $name -> $png")
            // System screens (a permission request has no component) are passed over.
            next = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
            step++
        }
    }

    private fun snapshot(view: View): Bitmap {
        val metrics = view.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            .also { view.draw(Canvas(it)) }
    }
}
