package app.pool

import androidx.core.util.Pools

/**
 * A non-thread safe pool of objects ([Pool]).
 */
class ObjectPool(maxSize: Int = 256) : Pools.Pool<Any> {

    private val items: Array<Any?>
    private var size: Int = 0

    init {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = Array<Any?>(maxSize) { null }
    }

    /**
     * Add an item to the pool.
     *
     * If the pool is full then it will be ignored.
     * Caller's responsibility to not duplicate pushing.
     */
    fun push(instance: Any) {
        // When the pool is full the instance is silently dropped, and unlike release this does no
        // duplicate check.
        if (size < items.size) {
            items[size] = instance
            size++
        }
    }

    /**
     * Adds the item to the pool.
     * Safety check to avoid duplicates in the pool that would lead to corruption.
     *
     * @throws IllegalStateException - If the instance is already in the pool.
     */
    override fun release(instance: Any): Boolean {
        // The scan compares by identity, so an equal but distinct object is still accepted.
        for (i in 0 until size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // False means the pool was full and the instance was not stored.
        return false
    }

    /**
     * @return An object from the pool if one is available, otherwise `null`.
     */
    override fun acquire(): Any? {
        // Last in, first out: the most recently added instance is returned first.
        if (size > 0) {
            size--
            val instance = items[size]
            // Clears the slot so the pool keeps no reference to the handed-out object.
            items[size] = null
            return instance
        }
        return null
    }
}
