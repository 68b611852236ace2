/*
 * Models one filter as an id, icon, title, position, option list, optional seekbar options and
 * display settings (a minimum option count and a show-more flag). Every property is either a val
 * or has a private setter, so other Kotlin code can read these values but cannot assign them. The
 * hand-written equals, hashCode and toString give the class value semantics, and all three read
 * the lateinit fields.
 */
package com.brivonex.android.v4.likesyou.model

import com.brivonex.android.v4.likesyou.model.filter.FilterOption

class Filter {
    /**
     * Declared val with a null initializer, so Kotlin code cannot reassign it; seekbar_options is
     * declared the same way.
     */
    val design: Design? = null
    var filter_id = 0
        private set
    /**
     * Reading icon, options or title before they are assigned throws
     * UninitializedPropertyAccessException, and equals, hashCode and toString all read them.
     */
    lateinit var icon: String
        private set
    var min_display_options = 0
        private set
    lateinit var options: List<FilterOption>
        private set
    var position = 0
        private set
    val seekbar_options: List<SeekbarOptions>? = null
    var show_more_filters = false
        private set
    lateinit var title: String
        private set

    /**
     * Compares all nine properties; design goes through Design's equals, and Design does not
     * override it, so two different Design instances compare unequal.
     */
    override fun equals(o: Any?): Boolean {
        if (o === this) return true
        if (o !is Filter) return false
        val other: Filter = o
        if (design != other.design) return false
        if (this.filter_id != other.filter_id) return false
        val `this$icon`: Any = this.icon
        val `other$icon`: Any = other.icon
        if (`this$icon` != `other$icon`) return false
        if (this.min_display_options != other.min_display_options) return false
        val `this$options`: Any = this.options
        val `other$options`: Any = other.options
        if (`this$options` != `other$options`) return false
        if (this.position != other.position) return false
        if (seekbar_options != other.seekbar_options) return false
        if (this.show_more_filters != other.show_more_filters) return false
        val `this$title`: Any = this.title
        val `other$title`: Any = other.title
        if (`this$title` != `other$title`) return false
        return true
    }

    /**
     * Leaves out design, which stays consistent with equals because equal objects still produce
     * equal hashes. Starting from 1, each field is added after multiplying by 59: filter_id 3
     * gives 1*59+3 = 62. A null seekbar_options adds 43, and the boolean adds 79 for true or 97
     * for false.
     */
    override fun hashCode(): Int {
        val PRIME: Int = 59
        var result = 1
        result = result * PRIME + this.filter_id
        val `$icon`: Any = this.icon
        result = result * PRIME + `$icon`.hashCode()
        result = result * PRIME + this.min_display_options
        val `$options`: Any = this.options
        result = result * PRIME + `$options`.hashCode()
        result = result * PRIME + this.position
        val `$seekbar_options`: Any? = this.seekbar_options
        result = result * PRIME + (`$seekbar_options`?.hashCode() ?: 43)
        result = result * PRIME + (if (this.show_more_filters) 79 else 97)
        val `$title`: Any = this.title
        result = result * PRIME + `$title`.hashCode()
        return result
    }

    override fun toString(): String {
        return "Filter(design=" + design + ", filter_id=" + filter_id + ", icon=" + icon + ", min_display_options=" + min_display_options + ", options=" + options + ", position=" + position + ", seekbar_options=" + seekbar_options + ", show_more_filters=" + show_more_filters + ", title=" + title + ")"
    }
}
