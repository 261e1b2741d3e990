/*
 * Shows a circular toggle beside an agreement sentence in which two labels act as tappable links,
 * each wired to its own callback. TermsCheckBox formats both labels into the sentence resource and
 * hands the result to attachLinks. attachLinks colors each label's span and tags it with a string
 * annotation. ClickableText turns a tap offset back into a tag and picks a callback from it. The
 * checked state is owned by the caller: CircleCheckbox only reports the inverted value, and the
 * icon changes only when the caller passes the new value back in as isChecked.
 */
package com.tellenia.app.commonUi

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import com.tellenia.app.R

@Composable
fun TermsCheckBox(
    modifier: Modifier = Modifier,
    isChecked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    onTermsAndConditionsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {

    Row(
        modifier = modifier.padding(10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        // The lambda forwards the toggled value unchanged, so the caller must store it and pass it
        // back as isChecked for the icon to flip.
        CircleCheckbox(
            modifier = Modifier.align(Alignment.Top),
            selected = isChecked,
            enabled = true,
            onChecked = { onCheckedChange(it) }
        )

        Spacer(modifier = Modifier.width(12.dp))

        val termsLabel = stringResource(id = R.string.Login_Terms)
        val privacyLabel = stringResource(id = R.string.Login_Privacy)
        val termsUrl = "https://facebook.com"
        val policyUrl = "https://google.com/"
        val termsTag = "TERMS_ANNOTATION_TAG_URL"
        val policyTag = "POLICY_ANNOTATION_TAG_URL"

        // The labels are inserted as format arguments, so they appear verbatim in the sentence;
        // attachLinks depends on this when it finds them with indexOf.
        val text = stringResource(
            id = R.string.Login_Agreement,
            termsLabel, privacyLabel
        )
        val linkedString =
            text.attachLinks(
                termsLabel,
                privacyLabel,
                termsUrl,
                policyUrl,
                termsTag,
                policyTag
            )

        ClickableText(
            text = linkedString,
            onClick = { offset ->
                // Dispatch a click on a linked span by its annotation tag
                val linkAnnotation =
                    linkedString
                        .getStringAnnotations(
                            offset,
                            offset
                        ).firstOrNull()
                linkAnnotation?.let {
                    // The when has no else branch, so an annotation with any other tag is ignored.
                    when (it.tag) {
                        termsTag -> onTermsAndConditionsClick()
                        policyTag -> onPrivacyPolicyClick()
                    }
                }
            }
        )
    }
}

@Composable
fun CircleCheckbox(
    modifier: Modifier,
    selected: Boolean,
    enabled: Boolean = true,
    onChecked: (Boolean) -> Unit
) {
    // The drawable is picked from selected on every recomposition; tint Color.Unspecified keeps
    // the drawable's own colors instead of the content color.
    val icon = painterResource(if (selected) R.drawable.ic_checkbox_selected else R.drawable.ic_checkbox_unselected)

    IconButton(
            onClick = { onChecked(!selected) },
            modifier = modifier.size(22.dp),
            enabled = enabled,
            content = {
                Icon(
                        painter = icon,
                        contentDescription = "checkbox",
                        modifier = Modifier.size(20.dp),
                        tint = Color.Unspecified
                )
            }
    )
}

@Composable
private fun String.attachLinks(
    termsLabel: String,
    privacyLabel: String,
    termsUrl: String,
    policyUrl: String,
    termsTag: String,
    privacyTag: String
): AnnotatedString {
    return buildAnnotatedString {

        val text = this@attachLinks

        append(text)

        // indexOf runs on the builder, whose text at this point equals the appended sentence, so
        // only the first occurrence of the label gets styled and tagged.
        val termsStartIndex = indexOf(termsLabel)
        val termsEndIndex = termsStartIndex + termsLabel.length
        // The same theme secondary color is reused for both label spans.
        val linkStyle = SpanStyle(color = MaterialTheme.colors.secondary)
        addStyle(
            style = linkStyle,
            start = termsStartIndex,
            end = termsEndIndex,
        )
        addStringAnnotation(
            tag = termsTag,
            annotation = termsUrl,
            start = termsStartIndex,
            end = termsEndIndex
        )

        // The privacy label is located the same way as the terms label, with a separate indexOf
        // search over the whole sentence.
        val policyStartIndex = indexOf(privacyLabel)
        val policyEndIndex = policyStartIndex + privacyLabel.length

        addStyle(
            style = linkStyle,
            start = policyStartIndex,
            end = policyEndIndex
        )
        addStringAnnotation(
            tag = privacyTag,
            annotation = policyUrl,
            start = policyStartIndex,
            end = policyEndIndex
        )
    }
}
