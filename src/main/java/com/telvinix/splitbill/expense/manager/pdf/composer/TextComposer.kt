package com.telvinix.splitbill.expense.manager.pdf.composer

/**
 * Default bullet point indentation
 */
internal const val BULLET_SPACING = 10

/**
 * Default bottom spacing
 */
internal const val BOTTOM_SPACING = 5
