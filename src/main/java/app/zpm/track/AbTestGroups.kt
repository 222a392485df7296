package app.zpm.track

/**
 * AB试验分组映射容器：
 * - 维护 `testId -> groupName` 的映射关系；
 * - 提供 `toString()` 将所有 AB 实验分组序列化为 JSON 字符串。
 *
 */
class AbTestGroups {
    /** AB 实验分组映射集合（LinkedHashMap 保持插入顺序） */
    val groups: MutableMap<String, String> = LinkedHashMap()

    /**
     * 将 AB 实验分组序列化为 JSON 字符串数组：
     * - 空集合返回空字符串；
     * - 非空时输出形如：[{"testId":"t1","groupName":"A"},{"testId":"t2","groupName":"B"}]
     */
    override fun toString(): String {
        // Entries come out in insertion order because groups is a LinkedHashMap. An empty map
        // yields "" rather than "[]".
        if (groups.isNotEmpty()) {
            val builder = StringBuilder().append('[')
            for ((testId, groupName) in groups) {
                if (builder.length > 1) builder.append(',')
                builder.append("{")
                builder.append("\"testId\":\"$testId\",")
                builder.append("\"groupName\":\"$groupName\"")
                builder.append("}")
            }
            builder.append(']')
            return builder.toString()
        }
        return ""
    }
}
