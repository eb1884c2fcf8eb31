package com.veldarex.client.widgets.banner3d

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the owner's resume, pause and destroy events on to a ZiRuLifecycleObserver
 * (ZiRuLayout.registerLifecycle adds it to the owner's lifecycle).
 */
class ZiRuLifecycleObserverAdapter(
    private val owner: LifecycleOwner?,
    private val observer: ZiRuLifecycleObserver
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> observer.onResume(owner)
            Lifecycle.Event.ON_PAUSE -> observer.onPause(owner)
            Lifecycle.Event.ON_DESTROY -> {
                observer.onDestroy(owner)
                source.lifecycle.removeObserver(this)
            }
            else -> {
            }
        }
    }
}
