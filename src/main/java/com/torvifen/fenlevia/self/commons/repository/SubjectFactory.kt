/*
 * Function object that returns a new, empty BehaviorSubject of Any on each call.
 */
package com.torvifen.fenlevia.self.commons.repository

import io.reactivex.subjects.BehaviorSubject

object SubjectFactory : () -> BehaviorSubject<Any> {
    override fun invoke(): BehaviorSubject<Any> {
        return BehaviorSubject.create()
    }
}
