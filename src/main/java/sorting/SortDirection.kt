package sorting

/**
 * Direction of one sort column; the name goes into the orderby parameter.
 */
enum class SortDirection {
    ASC,
    DESC
}
