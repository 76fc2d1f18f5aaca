/*
 * Supplier that returns a new, empty mutable string list on each call.
 */
package cn.cyrero.payboapp.ui.activity.company

internal object LiveTagDatasInit: (()->MutableList<String>) {
    override fun invoke(): MutableList<String> {
        return ArrayList()
    }
}
