package com.valmerix.viewmodels

import com.valmerix.base.BaseViewModel
import com.valmerix.remote.repository.MainRepository

/**
 * View model of the group-chat and top-doubts lists, bound to their layouts.
 */
class GroupChatViewModel(val repository: MainRepository) : BaseViewModel()
