/*
 * Builds a display name for a media track from its Format using string resources. getTrackName
 * settles the track type, then joins role, resolution, channel, language and bitrate parts through
 * joinWithSeparator, and falls back to an "unknown" text when every part is empty.
 * buildLanguageLabel and buildRoleLabel supply the language and role pieces, and every join uses
 * the list-format string from the held Resources.
 */
package app.di;

import android.content.res.Resources;
import android.text.TextUtils;

import com.melrofen.smilewallpaper.sillywallpaper.R;

import java.util.Locale;
import java.util.Objects;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;

import androidx.media3.common.util.Util;


/**
 * Provides human readable names for tracks based on information from a {@link Format}.
 */
public final class TrackNameProvider implements androidx.media3.ui.TrackNameProvider {

  // Holds the Resources; created from the component, the application's.
  public final Object resources;

  /**
   * Takes Resources from the component's application; the other constructor takes Resources
   * directly and rejects null.
   */
  public TrackNameProvider(ApplicationComponent applicationComponent) {
    this.resources = applicationComponent.application.getResources();
  }

  /**
   * Creates an instance which provides names for tracks in the language of the default locale
   * {@link Resources#getConfiguration() configured} by the provided {@code resources}.
   *
   * @param resources Determines the language of the track names.
   */
  public TrackNameProvider(Resources resources) {
    this.resources = Objects.requireNonNull(resources);
  }

  @Override
  public String getTrackName(Format format) {
    String string;
    // Track types: 2 is video, 1 is audio, -1 is unknown.
    int trackType = MimeTypes.getTrackType(format.sampleMimeType);
    // When the MIME type gives no type, the code guesses in order: a video codec, then an audio
    // codec, then any width or height means video, then any channel count or sample rate means
    // audio. If none match, the type stays -1 and only the language label is used.
    if (trackType == -1) {
      if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
        trackType = 2;
      } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
        trackType = 1;
      } else if (format.width != -1 || format.height != -1) {
        trackType = 2;
      } else if (format.channelCount != -1 || format.sampleRate != -1) {
        trackType = 1;
      }
    }
    Resources res = (Resources) resources;
    // Bitrate is in bits per second, and dividing by 1,000,000 gives megabits: 2,500,000 becomes
    // 2.5f for the format string.
    if (trackType == 2) {
      string = joinWithSeparator(
          buildRoleLabel(format),
          format.width != -1 && format.height != -1
              ? res.getString(R.string.exo_track_resolution, format.width, format.height)
              : "",
          format.bitrate != -1
              ? res.getString(R.string.exo_track_bitrate, format.bitrate / 1000000f)
              : "");
    } else if (trackType == 1) {
      String channelLabel;
      int channelCount = format.channelCount;
      // An unknown (-1) or non-positive count gives an empty label, which joinWithSeparator then
      // drops.
      if (channelCount == -1 || channelCount < 1) {
        channelLabel = "";
      } else {
        switch (channelCount) {
          case 1:
            channelLabel = res.getString(R.string.exo_track_mono);
            break;
          case 2:
            channelLabel = res.getString(R.string.exo_track_stereo);
            break;
          // Six and seven channels both map to the 5.1 text; counts with no case, such as 3 or 10,
          // get the generic surround text.
          case 6:
          case 7:
            channelLabel = res.getString(R.string.exo_track_surround_5_point_1);
            break;
          case 8:
            channelLabel = res.getString(R.string.exo_track_surround_7_point_1);
            break;
          default:
            channelLabel = res.getString(R.string.exo_track_surround);
            break;
        }
      }
      string = joinWithSeparator(
          buildLanguageLabel(format),
          channelLabel,
          format.bitrate != -1
              ? res.getString(R.string.exo_track_bitrate, format.bitrate / 1000000f)
              : "");
    } else {
      string = buildLanguageLabel(format);
    }

    // Every part came back empty, for example an audio track with no language, roles, channels or
    // bitrate. A missing or blank language gives the plain unknown text; otherwise the language
    // code is put into the unknown-name text.
    if (string.length() == 0) {
      string =
          format.language == null || format.language.trim().isEmpty()
              ? res.getString(R.string.exo_track_unknown)
              : res.getString(R.string.exo_track_unknown_name, format.language);
    }

    return string;
  }

  /**
   * Turns the language tag into a display name in the display locale, capitalises its first code
   * point and joins it with the role label. If both are empty, the Format's own label is used, or
   * an empty string when that is empty too.
   */
  public String buildLanguageLabel(Format format) {
    String languageLabel;
    // "und" is the undetermined language code, so it is treated the same as having no language.
    if (TextUtils.isEmpty(format.language) || "und".equals(format.language)) {
      languageLabel = "";
    } else {
      // forLanguageTag parses full tags such as "pt-BR"; below API 21 the Locale constructor takes
      // the whole string as a bare language.
      Locale languageLocale =
          Util.SDK_INT >= 21
              ? Locale.forLanguageTag(format.language)
              : new Locale(format.language);
      Locale displayLocale =
          Util.SDK_INT >= 24
              ? Locale.getDefault(Locale.Category.DISPLAY)
              : Locale.getDefault();
      languageLabel = languageLocale.getDisplayName(displayLocale);
      if (!languageLabel.isEmpty()) {
        try {
          // Offset just past the first code point, so a surrogate pair counts as one character.
          // For "français" this is 1, and the label becomes "Français".
          int firstCodePointLen = languageLabel.offsetByCodePoints(0, 1);
          languageLabel =
              languageLabel.substring(0, firstCodePointLen).toUpperCase(displayLocale)
              + languageLabel.substring(firstCodePointLen);
        } catch (IndexOutOfBoundsException e) {
          // Keep the label as it is.
        }
      }
    }
    String roleLabel = buildRoleLabel(format);
    String label = joinWithSeparator(languageLabel, roleLabel);
    if (TextUtils.isEmpty(label)) {
      label = !TextUtils.isEmpty(format.label) ? format.label : "";
    }
    return label;
  }

  /**
   * Checks the role bits in a fixed order (alternate, supplementary, commentary, then captions)
   * and joins the matching texts. For example, roleFlags 10 (2|8) gives the alternate text
   * followed by commentary; bits 0x40 and 0x400 both add the captions text, and only once.
   */
  public String buildRoleLabel(Format format) {
    Resources res = (Resources) resources;
    String roles = "";
    // Alternate role
    if ((format.roleFlags & 2) != 0) {
      roles = joinWithSeparator(roles, res.getString(R.string.exo_track_role_alternate));
    }
    // Supplementary role
    if ((format.roleFlags & 4) != 0) {
      roles = joinWithSeparator(roles, res.getString(R.string.exo_track_role_supplementary));
    }
    // Commentary role
    if ((format.roleFlags & 8) != 0) {
      roles = joinWithSeparator(roles, res.getString(R.string.exo_track_role_commentary));
    }
    // Caption roles
    if ((format.roleFlags & 0x440) != 0) {
      roles = joinWithSeparator(roles, res.getString(R.string.exo_track_role_closed_captions));
    }
    return roles;
  }

  /**
   * Folds the non-empty items left to right into the list-format string, so A, B, C become
   * format(format(A, B), C). Empty items are skipped, an all-empty input returns an empty string,
   * and every item must be non-null because length() is called on it.
   */
  public String joinWithSeparator(String... items) {
    String itemList = "";
    for (String newItem : items) {
      if (newItem.length() > 0) {
        if (TextUtils.isEmpty(itemList)) {
          itemList = newItem;
        } else {
          itemList = ((Resources) resources).getString(R.string.exo_item_list, itemList, newItem);
        }
      }
    }
    return itemList;
  }
}
