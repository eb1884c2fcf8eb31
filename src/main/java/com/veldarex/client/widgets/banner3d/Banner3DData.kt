/*
 * Declares an empty class with no fields or methods.
 */
package com.veldarex.client.widgets.banner3d

class Banner3DData
