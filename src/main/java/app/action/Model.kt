/*
 * Models are equal only with the same runtime class and equal value, so subclasses stay distinct,
 * and hashCode uses only value.
 */
package app.action

/** 列表项 Model，按 value 判断相等。 */
open class Model(
        val value: Any? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Model

        return value == other.value
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }
}
