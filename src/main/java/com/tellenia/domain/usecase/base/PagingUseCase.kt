package com.tellenia.domain.usecase.base

import androidx.paging.PagingData

/**
 * Used when your use case needs to provide [PagingData]
 * */
abstract class PagingUseCase<P : Any, T : Any> : SubjectUseCase<P, PagingData<T>>()
