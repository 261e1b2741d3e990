package com.tellenia.app.model

// Модель для представления статуса пользователя в UI
sealed class UserStatusItem {
    /**
     * Unlike Header, values here stay Int; progressPercent and nextLevelValue may be null.
     */
    data class UserAchievement(
        val title: String,
        val currentValue: Int,
        val progressPercent: Int?, // Процент прогресса до следующего уровня
        val nextLevelValue: Int?,
        val isHighlighted: Boolean // Флаг для выделения достижения
    ) : UserStatusItem()

    /**
     * Values arrive as display strings; nextLevelTitle may be null, nextLevelValue cannot.
     */
    data class Header(
        val currentStatusTitle: String,
        val nextLevelTitle: String?,
        val currentValue: String,
        val nextLevelValue: String,
        val progress: Int,
        val isLastLevel: Boolean,
        val isFirstLevel: Boolean
    ) : UserStatusItem()
}
