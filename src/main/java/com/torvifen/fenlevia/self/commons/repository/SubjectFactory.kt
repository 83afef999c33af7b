package com.torvifen.fenlevia.self.commons.repository

/**
 * Every call returns a new instance, so callers never share one.
 */
object SubjectFactory : () -> el.a_2<Any> {
    override fun invoke(): el.a_2<Any> {
        return el.a_2()
    }
}
