/*
 * Declares resume, pause and destroy callbacks that take a nullable owner; ZiRuLayout implements
 * them to start and stop sensor listening.
 */
package com.veldarex.client.widgets.banner3d

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface ZiRuLifecycleObserver : LifecycleObserver {

    fun onResume(owner: LifecycleOwner?)

    fun onPause(owner: LifecycleOwner?)

    fun onDestroy(owner: LifecycleOwner?)
}
