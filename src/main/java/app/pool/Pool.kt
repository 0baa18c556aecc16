// Stands for androidx.core.util.Pools.Pool (core), of any object.
package app.pool

typealias Pool = androidx.core.util.Pools.Pool<Any>
