package sorting

/**
 * The catalog's sort data source that the graph hands the sort screens (SortPresenter, the sort dialogs) and the filter
 * loaders' bundles; the graph builds it with kind 17. Its users name it sorting.SortOptions, app.json.JsonParser,
 * parsing.JsonParser, ik.SortDataSource, app.sorting.ListSortDropdown and app.article.JsonParser. None of them reads a
 * member of it: the sort screens list SortType's entries themselves.
 */
class SortDataSource(val kind: Int)
