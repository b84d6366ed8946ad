/*
 * Robolectric tests for the dependency graph. GlobalApp must return one ApplicationComponent, and
 * the factories from ViewModelFactoryBuilder must make the keyed view models themselves, whether
 * reached directly or through an activity or fragment. Every other class must go to the default
 * factory, which records each class that reaches it.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.robolectric.RuntimeEnvironment
import com.melrofen.smilewallpaper.sillywallpaper.app.GlobalApp
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.diy_wallpaper.DiyViewModel
import com.melrofen.smilewallpaper.sillywallpaper.ui.component.main.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import viewmodels.ViewModelComponents.ViewModelFactoryBuilder

@RunWith(RobolectricTestRunner::class)
class ComponentGraphTest {

    /**
     * Outside the key set, so only the default factory can make it.
     */
    class OtherViewModel : ViewModel()

    /** The default factory: records what reaches it, and makes only OtherViewModel. */
    private class DefaultFactory : ViewModelProvider.Factory {
        val asked = mutableListOf<Class<*>>()

        /**
         * Records the class and returns an OtherViewModel; a request for any other class fails in
         * cast with ClassCastException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            asked.add(modelClass)
            return modelClass.cast(OtherViewModel())!!
        }
    }

    private val app = (RuntimeEnvironment.getApplication() as GlobalApp)

    @Test
    fun applicationBuildsOneComponentAndItsGraphMakesTheKeyedViewModels() {
        assertSame(app, GlobalApp.instance)
        val component = app.generatedComponent() as ApplicationComponent
        // A second call returns the same object, so the component is built once and kept.
        assertSame(component, app.generatedComponent())

        val activityComponent = ServiceComponent(component).serviceBuilder().build()
        val defaultFactory = DefaultFactory()
        val factory = activityComponent.viewModelBuilder().build(defaultFactory)
        val extras = CreationExtras.Empty
        assertTrue(factory.create(MainViewModel::class.java, extras) is MainViewModel)
        assertTrue(factory.create(DiyViewModel::class.java, extras) is DiyViewModel)
        // The keyed view models never reached the default factory.
        assertTrue(defaultFactory.asked.isEmpty())
        factory.create(OtherViewModel::class.java, extras)
        assertEquals(listOf<Class<*>>(OtherViewModel::class.java), defaultFactory.asked)

        val fragmentFactory = activityComponent.fragmentComponentBuilder().build().buildComponent().build(defaultFactory)
        // The fragment path also serves keyed view models from the graph.
        assertTrue(fragmentFactory.create(DiyViewModel::class.java, extras) is DiyViewModel)

        val serviceComponent = ServiceComponent(component)
        // Repeated reads of sharedViewModel on one ServiceComponent return the same object.
        assertSame(serviceComponent.sharedViewModel, serviceComponent.sharedViewModel)
    }

    @Test
    fun activitiesAndFragmentsGetTheirViewModelsThroughTheGraph() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val defaultFactory = DefaultFactory()
        val provider = ViewModelProvider(activity, ViewModelFactoryBuilder.fromActivity(activity, defaultFactory))
        val main = provider[MainViewModel::class.java]
        // ViewModelProvider keeps view models in the activity's store by class, so the second
        // lookup returns the same instance without calling create.
        assertSame(main, provider[MainViewModel::class.java])
        assertTrue(provider[OtherViewModel::class.java] is OtherViewModel)

        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "f").commitNow()
        val fragmentProvider = ViewModelProvider(fragment, ViewModelFactoryBuilder.fromFragment(fragment, defaultFactory))
        assertTrue(fragmentProvider[DiyViewModel::class.java] is DiyViewModel)
        // Only the activity's OtherViewModel request reached the default factory; the fragment's
        // DiyViewModel came from the graph.
        assertEquals(listOf<Class<*>>(OtherViewModel::class.java), defaultFactory.asked)
    }
}
