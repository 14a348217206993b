/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalbebex.powerdesq;

class PropertyListViewCache {
}
