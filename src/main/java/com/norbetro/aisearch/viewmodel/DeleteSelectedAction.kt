/*
 * Maps the selected row positions to record ids from the model's create list and passes them to
 * the model's delete callback.
 */
package com.norbetro.aisearch.viewmodel

import dao.DeleteCallback

class DeleteSelectedAction(
    private val model: AICreateHistoryViewModel,
    private val selectPosition: List<Int>
) {

    //    对行进行删除
    suspend operator fun invoke() {
        // Nothing is deleted when the list is null.
        val createList = model.createList.value ?: return
//        先获取所有的id
        val deleteIds = selectPosition.map { createList[it].id }
//        然后删除
        (model.deleter.value as DeleteCallback).delete(ArrayList(deleteIds))
    }
}
