/*
 * Data class pairing an id with a name, so equality compares both fields.
 */
package app.dialog.promotion

data class ZPMSort(val id: Int, val name: String) {
    override fun toString(): String {
        return "ZPMSort(id=$id, name=$name)"
    }
}
