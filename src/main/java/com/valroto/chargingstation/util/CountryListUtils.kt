/*
 * Holds a fixed table of countries, each paired with its name translated through Android string
 * resources, and uses that table to fill in and filter the caller's country models. The table is
 * rebuilt from the given Context on every call, so the translations follow whatever locale that
 * Context's resources resolve to at that moment. CreateCountry looks up each caller model by its
 * exact country name in the table and writes the matching translation onto it. searchCountry
 * filters models by a case-insensitive substring of that translation. Because searchCountry reads
 * only the translated field, models need it filled first, for example by CreateCountry or by
 * taking them straight from getCountryList, before a search can match anything; no state is kept
 * between calls.
 */
package com.valroto.chargingstation.util

import android.content.Context
import com.valroto.chargingstation.R
import kotlin.jvm.JvmStatic

/**
 * The class has no fields or instance methods of its own, and all behaviour sits in the companion
 * object, so an instance gives access to nothing the companion does not already offer.
 */
class CountryListUtils {
    companion object {
        // Copies the translated name of each known country onto the given models, matched by country name;
        // unknown countries get an empty translation.
        @JvmStatic
        fun CreateCountry(
            context: Context, list: List<CountryModel>
        ): List<CountryModel> {
            // The reference table is rebuilt on each call, which costs one getString lookup per
            // country every time CreateCountry runs. Callers that translate several lists in a row
            // pay that cost for each list, and each run reflects the Context's locale at that
            // moment.
            val mapData = getCountryList(context)
            // The map keys are the country names exactly as written in getCountryList, so matching
            // is sensitive to case, spacing and punctuation. For example, "United States (the)"
            // matches its entry, but "United States" or "united states (the)" finds no key. If two
            // table entries ever shared a name, associateBy would keep the later one and the
            // earlier translation would be lost.
            val countryMap = mapData.associateBy { it.countryName }
            // The models are changed in place. The returned list is a new list, but its elements
            // are the same instances that were passed in, so the caller's original list also shows
            // the updated translations. The result has the same size and order as the input, and
            // an empty input gives an empty list without touching the table. A model named
            // "France" receives the text of R.string.France as resolved by the given Context.
            return list.map { countryModel ->
                countryModel.translate = countryMap[countryModel.countryName]?.translate ?: ""
                // map returns the same instance rather than a copy, which is why the write above
                // shows through both the returned list and the input list. Changing this to build
                // a new model would leave the caller's original objects untranslated. The trailing
                // toList() copies the mapped list once more into another list that holds the same
                // elements.
                countryModel
            }.toList()
        }

        /**
         * Returns a freshly built list of freshly created models on every call. Changes a caller
         * makes to those models, such as the write CreateCountry performs on its own inputs,
         * therefore never leak into a later call. Each translate value is resolved through
         * context.getString at call time, so it reflects the resources and locale of the Context
         * passed in. Two calls with Contexts in different locales give different translations for
         * the same country names.
         */
        @JvmStatic
        fun getCountryList(context: Context): List<CountryModel> {
            // In each entry, the second argument is the name that CreateCountry uses as its lookup
            // key, and the third is the text read from the string resource. The entries keep their
            // listed order, which carries through to anything filtered from this list. Adding a
            // country needs both a new entry here and a matching string resource, because a
            // reference to an undefined R.string id does not compile. Editing the second argument
            // of an entry breaks matching for any caller model that still carries the old name.
            return arrayListOf(
                CountryModel("", "Afghanistan", context.getString(R.string.Afghanistan)),
                CountryModel("", "Aland Islands", context.getString(R.string.Aland_Islands)),
                CountryModel("", "Albania", context.getString(R.string.Albania)),
                CountryModel("", "Algeria", context.getString(R.string.Algeria)),
                CountryModel("", "American Samoa", context.getString(R.string.American_Samoa)),
                CountryModel("", "Andorra", context.getString(R.string.Andorra)),
                CountryModel("", "Angola", context.getString(R.string.Angola)),
                CountryModel("", "Anguilla", context.getString(R.string.Anguilla)),
                CountryModel("", "Antarctica", context.getString(R.string.Antarctica)),
                CountryModel("", "Antigua and Barbuda", context.getString(R.string.Antigua_and_Barbuda)),
                CountryModel("", "Argentina", context.getString(R.string.Argentina)),
                CountryModel("", "Armenia", context.getString(R.string.Armenia)),
                CountryModel("", "Aruba", context.getString(R.string.Aruba)),
                CountryModel("", "Australia", context.getString(R.string.Australia)),
                CountryModel("", "Austria", context.getString(R.string.Austria)),
                CountryModel("", "Azerbaijan", context.getString(R.string.Azerbaijan)),
                CountryModel("", "Bahamas (The)", context.getString(R.string.Bahamas_The)),
                CountryModel("", "Bahrain", context.getString(R.string.Bahrain)),
                CountryModel("", "Bangladesh", context.getString(R.string.Bangladesh)),
                CountryModel("", "Barbados", context.getString(R.string.Barbados)),
                CountryModel("", "Belarus", context.getString(R.string.Belarus)),
                CountryModel("", "Belgium", context.getString(R.string.Belgium)),
                CountryModel("", "Belize", context.getString(R.string.Belize)),
                CountryModel("", "Benin", context.getString(R.string.Benin)),
                CountryModel("", "Bermuda", context.getString(R.string.Bermuda)),
                CountryModel("", "Bhutan", context.getString(R.string.Bhutan)),
                CountryModel("", "Bolivia", context.getString(R.string.Bolivia)),
                CountryModel("", "Bosnia and Herzegovina", context.getString(R.string.Bosnia_and_Herzegovina)),
                CountryModel("", "Botswana", context.getString(R.string.Botswana)),
                CountryModel("", "Bouvet Island", context.getString(R.string.Bouvet_Island)),
                CountryModel("", "Brazil", context.getString(R.string.Brazil)),
                CountryModel("", "British Indian Ocean Territory (the)", context.getString(R.string.British_Indian_Ocean_Territory_the)),
                CountryModel("", "Brunei Darussalam", context.getString(R.string.Brunei_Darussalam)),
                CountryModel("", "Bulgaria", context.getString(R.string.Bulgaria)),
                CountryModel("", "Burkina Faso", context.getString(R.string.Burkina_Faso)),
                CountryModel("", "Burundi", context.getString(R.string.Burundi)),
                CountryModel("", "Cambodia", context.getString(R.string.Cambodia)),
                CountryModel("", "Cameroon", context.getString(R.string.Cameroon)),
                CountryModel("", "Canada", context.getString(R.string.Canada)),
                CountryModel("", "Cape Verde", context.getString(R.string.Cape_Verde)),
                CountryModel("", "Cayman Islands (the)", context.getString(R.string.Cayman_Islands_the)),
                CountryModel("", "Central African Republic (the)", context.getString(R.string.Central_African_Republic_the)),
                CountryModel("", "Chad", context.getString(R.string.Chad)),
                CountryModel("", "Chile", context.getString(R.string.Chile)),
                CountryModel("", "China", context.getString(R.string.China)),
                CountryModel("", "Christmas Island", context.getString(R.string.Christmas_Island)),
                CountryModel("", "Cocos (Keeling) Islands (the)", context.getString(R.string.Cocos_Keeling_Islands_the)),
                CountryModel("", "Colombia", context.getString(R.string.Colombia)),
                CountryModel("", "Comoros", context.getString(R.string.Comoros)),
                CountryModel("", "Congo", context.getString(R.string.Congo)),
                CountryModel("", "Congo (the Democratic Republic of the)", context.getString(R.string.Congo_the_Democratic_Republic_of_the)),
                CountryModel("", "Cook Islands (the)", context.getString(R.string.Cook_Islands_the)),
                CountryModel("", "Costa Rica", context.getString(R.string.Costa_Rica)),
                CountryModel("", "Côte d'Ivoire", context.getString(R.string.Côte_d_Ivoire)),
                CountryModel("", "Croatia", context.getString(R.string.Croatia)),
                CountryModel("", "Cuba", context.getString(R.string.Cuba)),
                CountryModel("", "Cyprus", context.getString(R.string.Cyprus)),
                CountryModel("", "Czech Republic (the)", context.getString(R.string.Czech_Republic_the)),
                CountryModel("", "Denmark", context.getString(R.string.Denmark)),
                CountryModel("", "Djibouti", context.getString(R.string.Djibouti)),
                CountryModel("", "Dominica", context.getString(R.string.Dominica)),
                CountryModel("", "Dominican Republic (the)", context.getString(R.string.Dominican_Republic_the)),
                CountryModel("", "Ecuador", context.getString(R.string.Ecuador)),
                CountryModel("", "Egypt", context.getString(R.string.Egypt)),
                CountryModel("", "El Salvador", context.getString(R.string.El_Salvador)),
                CountryModel("", "Equatorial Guinea", context.getString(R.string.Equatorial_Guinea)),
                CountryModel("", "Eritrea", context.getString(R.string.Eritrea)),
                CountryModel("", "Estonia", context.getString(R.string.Estonia)),
                CountryModel("", "Ethiopia", context.getString(R.string.Ethiopia)),
                CountryModel("", "Falkland Islands (the) [Malvinas]", context.getString(R.string.Falkland_Islands_the_Malvinas)),
                CountryModel("", "Faroe Islands (the)", context.getString(R.string.Faroe_Islands_the)),
                CountryModel("", "Fiji", context.getString(R.string.Fiji)),
                CountryModel("", "Finland", context.getString(R.string.Finland)),
                CountryModel("", "France", context.getString(R.string.France)),
                CountryModel("", "French Guiana", context.getString(R.string.French_Guiana)),
                CountryModel("", "French Polynesia", context.getString(R.string.French_Polynesia)),
                CountryModel("", "French Southern Territories (the)", context.getString(R.string.French_Southern_Territories_the)),
                CountryModel("", "Gabon", context.getString(R.string.Gabon)),
                CountryModel("", "Gambia (The)", context.getString(R.string.Gambia_The)),
                CountryModel("", "Georgia", context.getString(R.string.Georgia)),
                CountryModel("", "Germany", context.getString(R.string.Germany)),
                CountryModel("", "Ghana", context.getString(R.string.Ghana)),
                CountryModel("", "Gibraltar", context.getString(R.string.Gibraltar)),
                CountryModel("", "Greece", context.getString(R.string.Greece)),
                CountryModel("", "Greenland", context.getString(R.string.Greenland)),
                CountryModel("", "Grenada", context.getString(R.string.Grenada)),
                CountryModel("", "Guadeloupe", context.getString(R.string.Guadeloupe)),
                CountryModel("", "Guam", context.getString(R.string.Guam)),
                CountryModel("", "Guatemala", context.getString(R.string.Guatemala)),
                CountryModel("", "Guernsey", context.getString(R.string.Guernsey)),
                CountryModel("", "Guinea", context.getString(R.string.Guinea)),
                CountryModel("", "Guinea-Bissau", context.getString(R.string.Guinea_Bissau)),
                CountryModel("", "Guyana", context.getString(R.string.Guyana)),
                CountryModel("", "Haiti", context.getString(R.string.Haiti)),
                CountryModel("", "Heard Island and McDonald Islands", context.getString(R.string.Heard_Island_and_McDonald_Islands)),
                CountryModel("", "Holy See (the) [Vatican City State]", context.getString(R.string.Holy_See_the_Vatican_City_State)),
                CountryModel("", "Honduras", context.getString(R.string.Honduras)),
                CountryModel("", "Hungary", context.getString(R.string.Hungary)),
                CountryModel("", "Iceland", context.getString(R.string.Iceland)),
                CountryModel("", "India", context.getString(R.string.India)),
                CountryModel("", "Indonesia", context.getString(R.string.Indonesia)),
                CountryModel("", "Iran (the Islamic Republic of)", context.getString(R.string.Iran_the_Islamic_Republic_of)),
                CountryModel("", "Iraq", context.getString(R.string.Iraq)),
                CountryModel("", "Ireland", context.getString(R.string.Ireland)),
                CountryModel("", "Isle of Man", context.getString(R.string.Isle_of_Man)),
                CountryModel("", "Israel", context.getString(R.string.Israel)),
                CountryModel("", "Italy", context.getString(R.string.Italy)),
                CountryModel("", "Jamaica", context.getString(R.string.Jamaica)),
                CountryModel("", "Japan", context.getString(R.string.Japan)),
                CountryModel("", "Jersey", context.getString(R.string.Jersey)),
                CountryModel("", "Jordan", context.getString(R.string.Jordan)),
                CountryModel("", "Kazakhstan", context.getString(R.string.Kazakhstan)),
                CountryModel("", "Kenya", context.getString(R.string.Kenya)),
                CountryModel("", "Kiribati", context.getString(R.string.Kiribati)),
                CountryModel("", "Korea (the Democratic People's Republic of)", context.getString(R.string.Korea_the_Democratic_People_s_Republic_of)),
                CountryModel("", "Korea (the Republic of)", context.getString(R.string.Korea_the_Republic_of)),
                CountryModel("", "Kuwait", context.getString(R.string.Kuwait)),
                CountryModel("", "Kyrgyzstan", context.getString(R.string.Kyrgyzstan)),
                CountryModel("", "Lao People's Democratic Republic (the)", context.getString(R.string.Lao_People_s_Democratic_Republic_the)),
                CountryModel("", "Latvia", context.getString(R.string.Latvia)),
                CountryModel("", "Lebanon", context.getString(R.string.Lebanon)),
                CountryModel("", "Lesotho", context.getString(R.string.Lesotho)),
                CountryModel("", "Liberia", context.getString(R.string.Liberia)),
                CountryModel("", "Libyan Arab Jamahiriya (the)", context.getString(R.string.Libyan_Arab_Jamahiriya_the)),
                CountryModel("", "Liechtenstein", context.getString(R.string.Liechtenstein)),
                CountryModel("", "Lithuania", context.getString(R.string.Lithuania)),
                CountryModel("", "Luxembourg", context.getString(R.string.Luxembourg)),
                CountryModel("", "Macedonia (the former Yugoslav Republic of)", context.getString(R.string.Macedonia_the_former_Yugoslav_Republic_of)),
                CountryModel("", "Madagascar", context.getString(R.string.Madagascar)),
                CountryModel("", "Malawi", context.getString(R.string.Malawi)),
                CountryModel("", "Malaysia", context.getString(R.string.Malaysia)),
                CountryModel("", "Maldives", context.getString(R.string.Maldives)),
                CountryModel("", "Mali", context.getString(R.string.Mali)),
                CountryModel("", "Malta", context.getString(R.string.Malta)),
                CountryModel("", "Marshall Islands (the)", context.getString(R.string.Marshall_Islands_the)),
                CountryModel("", "Martinique", context.getString(R.string.Martinique)),
                CountryModel("", "Mauritania", context.getString(R.string.Mauritania)),
                CountryModel("", "Mauritius", context.getString(R.string.Mauritius)),
                CountryModel("", "Mayotte", context.getString(R.string.Mayotte)),
                CountryModel("", "Mexico", context.getString(R.string.Mexico)),
                CountryModel("", "Micronesia (the Federated States of)", context.getString(R.string.Micronesia_the_Federated_States_of)),
                CountryModel("", "Moldova (the Republic of)", context.getString(R.string.Moldova_the_Republic_of)),
                CountryModel("", "Monaco", context.getString(R.string.Monaco)),
                CountryModel("", "Mongolia", context.getString(R.string.Mongolia)),
                CountryModel("", "Montenegro", context.getString(R.string.Montenegro)),
                CountryModel("", "Montserrat", context.getString(R.string.Montserrat)),
                CountryModel("", "Morocco", context.getString(R.string.Morocco)),
                CountryModel("", "Mozambique", context.getString(R.string.Mozambique)),
                CountryModel("", "Myanmar", context.getString(R.string.Myanmar)),
                CountryModel("", "Namibia", context.getString(R.string.Namibia)),
                CountryModel("", "Nauru", context.getString(R.string.Nauru)),
                CountryModel("", "Nepal", context.getString(R.string.Nepal)),
                CountryModel("", "Netherlands (the)", context.getString(R.string.Netherlands_the)),
                CountryModel("", "Netherlands Antilles (the)", context.getString(R.string.Netherlands_Antilles_the)),
                CountryModel("", "New Caledonia", context.getString(R.string.New_Caledonia)),
                CountryModel("", "New Zealand", context.getString(R.string.New_Zealand)),
                CountryModel("", "Nicaragua", context.getString(R.string.Nicaragua)),
                CountryModel("", "Niger (the)", context.getString(R.string.Niger_the)),
                CountryModel("", "Nigeria", context.getString(R.string.Nigeria)),
                CountryModel("", "Niue", context.getString(R.string.Niue)),
                CountryModel("", "Norfolk Island", context.getString(R.string.Norfolk_Island)),
                CountryModel("", "Northern Mariana Islands (the)", context.getString(R.string.Northern_Mariana_Islands_the)),
                CountryModel("", "Norway", context.getString(R.string.Norway)),
                CountryModel("", "Oman", context.getString(R.string.Oman)),
                CountryModel("", "Pakistan", context.getString(R.string.Pakistan)),
                CountryModel("", "Palau", context.getString(R.string.Palau)),
                CountryModel("", "Palestinian Territory (the Occupied)", context.getString(R.string.Palestinian_Territory_the_Occupied)),
                CountryModel("", "Panama", context.getString(R.string.Panama)),
                CountryModel("", "Papua New Guinea", context.getString(R.string.Papua_New_Guinea)),
                CountryModel("", "Paraguay", context.getString(R.string.Paraguay)),
                CountryModel("", "Peru", context.getString(R.string.Peru)),
                CountryModel("", "Philippines (the)", context.getString(R.string.Philippines_the)),
                CountryModel("", "Pitcairn", context.getString(R.string.Pitcairn)),
                CountryModel("", "Poland", context.getString(R.string.Poland)),
                CountryModel("", "Portugal", context.getString(R.string.Portugal)),
                CountryModel("", "Puerto Rico", context.getString(R.string.Puerto_Rico)),
                CountryModel("", "Qatar", context.getString(R.string.Qatar)),
                CountryModel("", "Réunion", context.getString(R.string.Réunion)),
                CountryModel("", "Romania", context.getString(R.string.Romania)),
                CountryModel("", "Russian Federation (the)", context.getString(R.string.Russian_Federation_the)),
                CountryModel("", "Rwanda", context.getString(R.string.Rwanda)),
                CountryModel("", "Saint Helena", context.getString(R.string.Saint_Helena)),
                CountryModel("", "Saint Kitts and Nevis", context.getString(R.string.Saint_Kitts_and_Nevis)),
                CountryModel("", "Saint Lucia", context.getString(R.string.Saint_Lucia)),
                CountryModel("", "Saint Pierre and Miquelon", context.getString(R.string.Saint_Pierre_and_Miquelon)),
                CountryModel("", "Saint Vincent and the Grenadines", context.getString(R.string.Saint_Vincent_and_the_Grenadines)),
                CountryModel("", "Samoa", context.getString(R.string.Samoa)),
                CountryModel("", "San Marino", context.getString(R.string.San_Marino)),
                CountryModel("", "Sao Tome and Principe", context.getString(R.string.Sao_Tome_and_Principe)),
                CountryModel("", "Saudi Arabia", context.getString(R.string.Saudi_Arabia)),
                CountryModel("", "Senegal", context.getString(R.string.Senegal)),
                CountryModel("", "Serbia", context.getString(R.string.Serbia)),
                CountryModel("", "Seychelles", context.getString(R.string.Seychelles)),
                CountryModel("", "Sierra Leone", context.getString(R.string.Sierra_Leone)),
                CountryModel("", "Singapore", context.getString(R.string.Singapore)),
                CountryModel("", "Slovakia", context.getString(R.string.Slovakia)),
                CountryModel("", "Slovenia", context.getString(R.string.Slovenia)),
                CountryModel("", "Solomon Islands (the)", context.getString(R.string.Solomon_Islands_the)),
                CountryModel("", "Somalia", context.getString(R.string.Somalia)),
                CountryModel("", "South Africa", context.getString(R.string.South_Africa)),
                CountryModel("", "South Georgia and the South Sandwich Islands", context.getString(R.string.South_Georgia_and_the_South_Sandwich_Islands)),
                CountryModel("", "Spain", context.getString(R.string.Spain)),
                CountryModel("", "Sri Lanka", context.getString(R.string.Sri_Lanka)),
                CountryModel("", "Sudan (the)", context.getString(R.string.Sudan_the)),
                CountryModel("", "Suriname", context.getString(R.string.Suriname)),
                CountryModel("", "Svalbard and Jan Mayen", context.getString(R.string.Svalbard_and_Jan_Mayen)),
                CountryModel("", "Swaziland", context.getString(R.string.Swaziland)),
                CountryModel("", "Sweden", context.getString(R.string.Sweden)),
                CountryModel("", "Switzerland", context.getString(R.string.Switzerland)),
                CountryModel("", "Syrian Arab Republic (the)", context.getString(R.string.Syrian_Arab_Republic_the)),
                CountryModel("", "Tajikistan", context.getString(R.string.Tajikistan)),
                CountryModel("", "Tanzania,United Republic of", context.getString(R.string.Tanzania_United_Republic_of)),
                CountryModel("", "Thailand", context.getString(R.string.Thailand)),
                CountryModel("", "Timor-Leste", context.getString(R.string.Timor_Leste)),
                CountryModel("", "Togo", context.getString(R.string.Togo)),
                CountryModel("", "Tokelau", context.getString(R.string.Tokelau)),
                CountryModel("", "Tonga", context.getString(R.string.Tonga)),
                CountryModel("", "Trinidad and Tobago", context.getString(R.string.Trinidad_and_Tobago)),
                CountryModel("", "Tunisia", context.getString(R.string.Tunisia)),
                CountryModel("", "Turkey", context.getString(R.string.Turkey)),
                CountryModel("", "Turkmenistan", context.getString(R.string.Turkmenistan)),
                CountryModel("", "Turks and Caicos Islands (the)", context.getString(R.string.Turks_and_Caicos_Islands_the)),
                CountryModel("", "Tuvalu", context.getString(R.string.Tuvalu)),
                CountryModel("", "Uganda", context.getString(R.string.Uganda)),
                CountryModel("", "Ukraine", context.getString(R.string.Ukraine)),
                CountryModel("", "United Arab Emirates (the)", context.getString(R.string.United_Arab_Emirates_the)),
                CountryModel("", "United Kingdom (the)", context.getString(R.string.United_Kingdom_the)),
                CountryModel("", "United States (the)", context.getString(R.string.United_States_the)),
                CountryModel("", "United States Minor Outlying Islands (the)", context.getString(R.string.United_States_Minor_Outlying_Islands_the)),
                CountryModel("", "Uruguay", context.getString(R.string.Uruguay)),
                CountryModel("", "Uzbekistan", context.getString(R.string.Uzbekistan)),
                CountryModel("", "Vanuatu", context.getString(R.string.Vanuatu)),
                CountryModel("", "Venezuela", context.getString(R.string.Venezuela)),
                CountryModel("", "Viet Nam", context.getString(R.string.Viet_Nam)),
                CountryModel("", "Virgin Islands (British)", context.getString(R.string.Virgin_Islands_British)),
                CountryModel("", "Virgin Islands (U.S.)", context.getString(R.string.Virgin_Islands_U_S_)),
                CountryModel("", "Wallis and Futuna", context.getString(R.string.Wallis_and_Futuna)),
                CountryModel("", "Western Sahara", context.getString(R.string.Western_Sahara)),
                CountryModel("", "Yemen", context.getString(R.string.Yemen)),
                CountryModel("", "Zambia", context.getString(R.string.Zambia)),
                CountryModel("", "Zimbabwe", context.getString(R.string.Zimbabwe))
            )
        }

        /**
         * The filter reads translate rather than countryName, so a search matches text in the
         * language of the resources that filled the models, not the key names of the table. The
         * result keeps the input order and holds the same model instances, with no copies. An
         * empty countryList gives an empty result.
         */
        @JvmStatic
        fun searchCountry(
            value: String,
            countryList: List<CountryModel>
        ): List<CountryModel> {
            // Both sides are uppercased with the same default locale, which makes this a
            // case-insensitive substring test. With English translations, the value "ger" becomes
            // "GER"; "Germany" becomes "GERMANY" and "Algeria" becomes "ALGERIA", so both are
            // kept, while "Ghana" becomes "GHANA" and is dropped. A null translate turns the ?.
            // chain into null, and null == true is false, so such models never appear in the
            // result. An empty value is contained in every string, so it returns every model whose
            // translate is not null, including those whose translate is empty.
            return countryList.filter { countryModel ->
                countryModel.translate?.uppercase(java.util.Locale.getDefault())?.contains(value.uppercase(java.util.Locale.getDefault())) == true
            }.toList()
        }
    }
}
