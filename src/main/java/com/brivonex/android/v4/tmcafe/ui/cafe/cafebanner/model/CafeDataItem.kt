/*
 * Holds one cafe list entry: a title, optional header and section-user lists, an integer tag and
 * an optional header title, with value equality over all five fields so equal data compares and
 * hashes alike.
 */
package com.brivonex.android.v4.tmcafe.ui.cafe.cafebanner.model

class CafeDataItem(
    title: String = "",
    headerList: ArrayList<Header>? = null,
    sectionList: ArrayList<SectionUser>? = null,
    tagType: Int,
    headerTitle: String? = null,
) {
    /**
     * Readable everywhere but reassignable only inside this class; the lists themselves are still
     * mutable ArrayLists.
     */
    var title: String = title
        private set
    var headerList: ArrayList<Header>? = headerList
        private set
    var sectionList: ArrayList<SectionUser>? = sectionList
        private set
    val tagType = tagType
    val headerTitle = headerTitle

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CafeDataItem) return false

        if (title != other.title) return false
        // ArrayList equality is element by element, so lists with equal entries in equal order
        // match, and two nulls match too.
        if (headerList != other.headerList) return false
        if (sectionList != other.sectionList) return false
        if (tagType != other.tagType) return false
        if (headerTitle != other.headerTitle) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Null lists and a null header title add 0, which keeps hashCode consistent with equals
        // treating two nulls as equal.
        result = 31 * result + (headerList?.hashCode() ?: 0)
        result = 31 * result + (sectionList?.hashCode() ?: 0)
        result = 31 * result + tagType
        result = 31 * result + (headerTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CafeDataItem(title=$title, headerList=$headerList, sectionList=$sectionList, tagType=$tagType, headerTitle=$headerTitle)"
    }


}
