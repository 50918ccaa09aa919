/*
 * Holds the app's shared constants: server path segments, data tags, keys for configurable values,
 * media type labels, date patterns and status labels. Every field is public static final and there
 * are no methods or state, so readers use the fields directly as MyConstants.NAME. The CONSTANTS_
 * key fields hold only the key text. Most of them have a _DEFAULT twin holding a bundled fallback
 * value, ranging from a phone number to long multi-paragraph Italian text.
 */
package com.meldazo.dyneduapp.system;

/**
 * No constructor is declared, so Java supplies a public no-argument one; nothing here needs an
 * instance, and the class serves only as a namespace for its fields.
 */
public class MyConstants {


    //-------------------------------
    // SERVER CONFIGURATION
    //-------------------------------
    public static final String SERVER_ROOT = "prod";
    /**
     * The SERVER_ROOT_ values name server locations; each is a single segment except
     * SERVER_ROOT_EVENTS, which holds three segments separated by slashes.
     */
    public static final String SERVER_ROOT_NEWS = "News";
    /**
     * Because this value already contains slashes, any code that joins or splits paths on '/'
     * treats it as a nested path of three parts, not one name.
     */
    public static final String SERVER_ROOT_EVENTS = "wp/posts/post";
    public static final String SERVER_ROOT_EVENT_LEADERS = "EventLeader";
    public static final String SERVER_ROOT_CONSTANTS = "Constants";
    public static final String SERVER_ROOT_EVENT_TYPE = "EventType";
    /**
     * Holds only the name APP_MIN_VERSION_ALLOWED, not a version number; the number it names is
     * not in this class and is distinct from the int APP_VERSION.
     */
    public static final String SERVER_PUBLIC_APP_MIN_VERSION_ALLOWED = "APP_MIN_VERSION_ALLOWED";


    /**
     * These three tags carry no data; their text equals their own field name, so matching on them
     * is an exact, case-sensitive string comparison.
     */
    public static final String DATA_FOR_DATABASE = "DATA_FOR_DATABASE";
    public static final String DATA_FOR_SERVER_UPDATE = "DATA_FOR_SERVER_UPDATE";
    public static final String DATA_FOR_SERVER_CREATION = "DATA_FOR_SERVER_CREATION";



    //-------------------------------
    // CONFIGURAZIONI LOGICA
    //-------------------------------

    public static final int APP_VERSION = 100;
    /**
     * A single folder name with no separator characters, so it forms exactly one path component
     * when joined to a parent directory.
     */
    public static final String APP_FOLDER_NAME = "AcmeFormazione";
    /**
     * From here on, each plain CONSTANTS_ field holds a key's text and its _DEFAULT twin holds the
     * fallback value. The Java field names can be renamed freely, but changing the key text breaks
     * the link to anything stored under the old text.
     */
    public static final String CONSTANTS_INFO_CHISIAMO_RINA_LINKPDF = "INFO_CHISIAMO_RINA_LINKPDF";
    public static final String CONSTANTS_INFO_CHISIAMO_RINA_LINKPDF_DEFAULT = "https://acme-formazione.example/wp-content/uploads/2019/05/Certificato-ISO-9001-2015-Acme-Formazione-s.r.l.pdf";
    public static final String CONSTANTS_INFO_QUALITY_LINKPDF = "INFO_QUALITY_LINKPDF";
    public static final String CONSTANTS_INFO_QUALITY_LINKPDF_DEFAULT = "https://acme-formazione.example/wp-content/uploads/2019/03/politica-qualita.pdf";
    /**
     * The key text is INFO_COMPLIANCE, without the _INTRO that ends the field name, so code
     * matching on the literal must use the shorter form.
     */
    public static final String CONSTANTS_INFO_COMPLIANCE_INTRO = "INFO_COMPLIANCE";
    /**
     * Two paragraphs separated by "\n\n"; the blank line between them appears only where the text
     * is shown with its newlines kept.
     */
    public static final String CONSTANTS_INFO_COMPLIANCE_INTRO_DEFAULT = "Questa sezione del sito internet presenta i documenti di riferimento in materia di compliance aziendale. In particolare la società si è dotata di un Codice Etico, di un Modello 231 per la prevenzione dei reati inclusi quelli relativi alla pubblica amministrazione e di un sistema di gestione in conformità allo standard internazionale ISO 9001:2015, certificato da organismo accreditato, che includono i criteri e le regole di condotta in ottica di eticità, legalità e responsabilità sociale.\n\nIl controllo della corretta applicazione delle suddette procedure è svolta da uno specifico Organismo di vigilanza, che può essere contattato tramite e-mail (odv@acme-formazione.example) per ogni segnalazione; al fine di garantire la massima riservatezza il sistema di posta elettronica sopra riportato è gestito da soggetto indipendente e certificato.";
    /**
     * The key text reads INFO_COMPLIANCE_TESTO_LINKPDF, while the field name says CODETICO, so
     * stored data is found under the TESTO spelling.
     */
    public static final String CONSTANTS_INFO_COMPLIANCE_CODETICO_LINKPDF = "INFO_COMPLIANCE_TESTO_LINKPDF";
    public static final String CONSTANTS_INFO_COMPLIANCE_CODETICO_LINKPDF_DEFAULT = "https://acme-formazione.example/wp-content/themes/acme-formazione/download/Codice-etico.pdf";
    public static final String CONSTANTS_INFO_COMPLIANCE_DECRETO_231_LINKPDF = "INFO_COMPLIANCE_DECRETO_231_LINKPDF";
    public static final String CONSTANTS_INFO_COMPLIANCE_DECRETO_231_LINKPDF_DEFAULT = "https://acme-formazione.example/wp-content/themes/acme-formazione/download/Modello-organizzativo.pdf";
    public static final String CONSTANTS_INFO_PRIVACY_POLICY = "INFO_PRIVACY_POLICY";
    /**
     * One String built by joining literal lines with +, holding an intro and ten numbered
     * sections. Each piece ends in "\n", and a lone "\n" adds a blank line after the intro and at
     * the very end. When editing, keep both the + and the trailing "\n" at every join, or
     * neighbouring sections run together on one line.
     */
    public static final String CONSTANTS_INFO_PRIVACY_POLICY_DEFAULT = "Il “Regolamento Europeo 2016/679 relativo alla protezione delle persone fisiche con riguardo al Trattamento dei Dati Personali, nonché alla libera circolazione di tali dati” (da ora in poi “GDPR”) prevede la protezione delle persone fisiche con riguardo al trattamento dei dati di carattere personale come diritto fondamentale. Ai sensi dell’articolo 13 del GDPR, pertanto, La informiamo che:\n" +
            "\n" +
            "1. CATEGORIE DI DATI: Acme Formazione srl tratterà i suoi dati personali quali:\n" +
            "- Dati raccolti in automatico. I sistemi informatici e gli applicativi dedicati al funzionamento di questo sito web rilevano, nel corso del loro normale funzionamento, alcuni dati (la cui trasmissione è implicita nell’uso dei protocolli di comunicazione di Internet) potenzialmente associati ad utenti identificabili. Tra i dati raccolti sono compresi gli indirizzi IP e i nomi di dominio dei computer utilizzati dagli utenti che si connettono al sito, gli indirizzi in notazione URI (Uniform Resource Identifier) delle risorse richieste, l’orario della richiesta, il metodo utilizzato nel sottoporre la richiesta al server, la dimensione del file ottenuto in risposta, il codice numerico indicante lo stato della risposta data dal server (buon fine, errore, ecc.) ed altri parametri riguardanti il sistema operativo, il browser e l’ambiente informatico utilizzato dall’utente. Questi dati vengono trattati, per il tempo strettamente necessario, al solo fine di ricavare informazioni statistiche sull’uso del sito e per controllarne il regolare funzionamento. Il conferimento di tali dati è obbligatorio in quanto direttamente collegato all’esperienza di navigazione web.\n" +
            "- Dati forniti volontariamente dall’utente. L’invio volontario ed esplicito di posta elettronica agli indirizzi indicati nei differenti canali di accesso di questo sito non comporta richiesta di consenso e l’eventuale compilazione di form specificamente predisposti comportano la successiva acquisizione dell’indirizzo e dei dati del mittente/utente, necessari per rispondere alle istanze prodotte e/o erogare il servizio richiesto. L’invio volontario, da parte vostra, di mail ai nostri indirizzi di posta elettronica non necessitano di ulteriori informative o richieste di consenso. Al contrario, specifiche informative di sintesi saranno riportate o visualizzate nelle pagine del sito predisposte per particolari servizi a richiesta (form). L’utente dovrà pertanto acconsentire esplicitamente all’utilizzo dei dati riportati in questi form per poter inviare la richiesta.\n" +
            "- Cookies. Il sito utilizza cookie tecnici/di profilazione di terze parti i quali potrebbero raccogliere dati di navigazione degli utenti, il cui conferimento è facoltativo ed avviene tramite espressione di un consenso libero ed informato. I cookies operano al fine di analizzare l’efficacia del sito e renderlo nel tempo più facile ed intuitivo. I dati raccolti grazie ai cookie servono per rendere l’esperienza di navigazione più piacevole e più efficiente in futuro, cercando di valutare il comportamento degli utenti e di modificare la proposizione di offerta dei contenuti in funzione del loro comportamento. Per maggiori informazioni è disponibile una apposita cookie policy.\n" +
            "2. FONTE DEI DATI PERSONALI: I dati personali di cui Acme Formazione srl è in possesso sono raccolti direttamente presso l’interessato.\n" +
            "3. TITOLARE DEL TRATTAMENTO: Il titolare del trattamento Acme Formazione srl Via Esempio 1 – 00100 Roma, CF e P.IVA 01234567890, contattabile telefonicamente allo 0200000000 o all’indirizzo email info@acme-formazione.example.\n" +
            "4. FINALITÀ DI TRATTAMENTO DEI DATI E BASE GIURIDICA: Il trattamento dei Suoi dati ha come base giuridica il suo consenso ed è effettuato per la seguente finalità: Migliorare l’esperienza di navigazione web.\n" +
            "5. DESTINATARI DEI DATI: Nei limiti pertinenti alle finalità di trattamento indicate, i Suoi dati potranno essere comunicati a partner, società di consulenza, aziende private, nominati Responsabili dal Titolare del Trattamento o per obblighi di legge o per adempiere a vostre specifiche richieste. I Suoi dati non saranno in alcun modo oggetto di diffusione salvo che ciò sia oggetto di specifica richiesta dell’interessato stesso. I Responsabili e gli Incaricati del trattamento in carica sono puntualmente individuati nel Documento sulla Privacy, aggiornato con cadenza periodica.\n" +
            "6. TRASFERIMENTO DEI DATI ALL’ESTERO: I dati raccolti non sono oggetto di trasferimento all’estero.\n" +
            "7. PERIODO DI CONSERVAZIONE: I dati raccolti verranno conservati per un arco di tempo non superiore al conseguimento delle finalità per le quali sono trattati (“principio di limitazione della conservazione”, art.5, GDPR) o in base alle scadenze previste dalle norme di legge. La verifica sulla obsolescenza dei dati conservati in relazione alle finalità per cui sono stati raccolti viene effettuata periodicamente.\n" +
            "8. DIRITTI DELL’INTERESSATO: L’interessato ha sempre diritto a richiedere al Titolare l’accesso ai Suoi dati, la rettifica o la cancellazione degli stessi, la limitazione del trattamento o la possibilità di opporsi al trattamento, di richiedere la portabilità dei dati, di revocare il consenso al trattamento facendo valere questi e gli altri diritti previsti dal GDPR tramite semplice comunicazione al Titolare. L‘interessato può proporre reclamo anche a un’autorità di controllo.\n" +
            "9. OBBLIGATORIETÀ O MENO DEL CONSENSO: Il conferimento dei Suoi dati è obbligatorio durante la navigazione del nostro sito web.\n" +
            "10. MODALITÀ DI TRATTAMENTO DEI DATI: I dati personali da Lei forniti, formeranno oggetto di operazioni di trattamento nel rispetto della normativa sopracitata e degli obblighi di riservatezza cui è ispirata l’attività del Titolare. I dati verranno trattati sia con strumenti informatici sia su supporti cartacei sia su ogni altro tipo di supporto idoneo, nel rispetto delle misure adeguate di sicurezza ai sensi dell’art 5 par. 1 lett. F del GDPR.\n" +
            "\n";
    /**
     * Contact defaults follow; all are Strings, including the phone number and coordinates, so
     * they keep any leading zeros and exact formatting as written.
     */
    public static final String CONSTANTS_INFO_CONTATTI_WEBSITE = "INFO_CONTATTI_WEBSITE";
    public static final String CONSTANTS_INFO_CONTATTI_WEBSITE_DEFAULT = "www.acme-formazione.example";
    public static final String CONSTANTS_INFO_CONTATTI_PHONE = "INFO_CONTATTI_PHONE";
    public static final String CONSTANTS_INFO_CONTATTI_PHONE_DEFAULT = "0200000000";
    public static final String CONSTANTS_INFO_CONTATTI_EMAIL = "INFO_CONTATTI_EMAIL";
    public static final String CONSTANTS_INFO_CONTATTI_EMAIL_DEFAULT = "info@acme-formazione.example";
    public static final String CONSTANTS_INFO_CONTATTI_LAT = "INFO_CONTATTI_LAT";
    /**
     * The coordinate is text with seven decimals; Double.parseDouble on this default yields 45.0,
     * and replacing it with anything non-numeric would make such a parse throw
     * NumberFormatException.
     */
    public static final String CONSTANTS_INFO_CONTATTI_LAT_DEFAULT = "45.0000000";
    public static final String CONSTANTS_INFO_CONTATTI_LONG = "INFO_CONTATTI_LONG";
    public static final String CONSTANTS_INFO_CONTATTI_LONG_DEFAULT = "9.0000000";
    public static final String CONSTANTS_INFO_CONTATTI_INDIRIZZO = "INFO_CONTATTI_INDIRIZZO";
    /**
     * Two lines split by "\n": street first, then postal code and city.
     */
    public static final String CONSTANTS_INFO_CONTATTI_INDIRIZZO_DEFAULT = "Via Esempio 1\n00100 Roma";
    public static final String CONSTANTS_INFO_CONTATTI_INTRO = "INFO_CONTATTI_INTRO";
    /**
     * Six lines separated by "\n", so it renders as a block only where newlines are kept.
     */
    public static final String CONSTANTS_INFO_CONTATTI_INTRO_DEFAULT = "SEDE LEGALE\nVia Esempio 1, 00100 Roma\nTel. +390200000000\nFax: +390200000001\ninfo@acme-formazione.example\nwww.acme-formazione.example";
    public static final String CONSTANTS_SOCIAL_FACEBOOK = "SOCIAL_FACEBOOK";
    public static final String CONSTANTS_SOCIAL_FACEBOOK_DEFAULT = "https://www.facebook.com/acme-formazione-srl/";
    public static final String CONSTANTS_SOCIAL_LINKEDIN = "SOCIAL_LINKEDIN";
    public static final String CONSTANTS_SOCIAL_LINKEDIN_DEFAULT = "https://www.linkedin.com/company/acme-formazione/";
    public static final String CONSTANTS_SOCIAL_INSTAGRAM = "SOCIAL_INSTAGRAM";
    public static final String CONSTANTS_SOCIAL_INSTAGRAM_DEFAULT = "https://www.instagram.com/acmeformazionesrl/";
    /**
     * ALL_PROFESSIONS and ALL_SPECIALIZATIONS have no _DEFAULT twin, so this class offers no
     * fallback for them; the same holds for the CONTACTS_, EVENT_ID_ and EVENT_RES_LAST_MINUTE
     * keys below.
     */
    public static final String CONSTANTS_ALL_PROFESSIONS = "ALL_PROFESSIONS";
    public static final String CONSTANTS_ALL_SPECIALIZATIONS = "ALL_SPECIALIZATIONS";
    public static final String CONSTANTS_FAD_WEBSITE = "FAD_WEBSITE";
    public static final String CONSTANTS_FAD_WEBSITE_DEFAULT = "https://www.acmeformazione.example";
    public static final String CONSTANTS_ECM_CREDITS_EMAIL = "ECM_CREDITS_EMAIL";
    public static final String CONSTANTS_ECM_CREDITS_EMAIL_DEFAULT = "ecm@acme-formazione.example";
    public static final String CONSTANTS_CONTACTS_WEBSITE = "CONTACTS_WEBSITE";
    public static final String CONSTANTS_CONTACTS_EMAIL = "CONTACTS_EMAIL";
    /**
     * Unlike the other keys, these three keep the CONSTANTS_ prefix inside their text, so the
     * stored key is CONSTANTS_EVENT_ID_RES, not EVENT_ID_RES.
     */
    public static final String CONSTANTS_EVENT_ID_RES = "CONSTANTS_EVENT_ID_RES";
    public static final String CONSTANTS_EVENT_ID_FSC = "CONSTANTS_EVENT_ID_FSC";
    public static final String CONSTANTS_EVENT_ID_FAD = "CONSTANTS_EVENT_ID_FAD";
    public static final String CONSTANTS_EVENT_RES_LAST_MINUTE = "EVENT_RES_LAST_MINUTE";



    /**
     * Seven uppercase labels whose text equals the suffix of their field name; String.equals is
     * case-sensitive, so "pdf" does not match MEDIA_TYPE_PDF.
     */
    public static final String MEDIA_TYPE_IMAGE = "IMAGE";
    public static final String MEDIA_TYPE_PDF = "PDF";
    public static final String MEDIA_TYPE_XLS = "XLS";
    public static final String MEDIA_TYPE_PPT = "PPT";
    public static final String MEDIA_TYPE_VIDEO = "VIDEO";
    public static final String MEDIA_TYPE_AUDIO = "AUDIO";
    public static final String MEDIA_TYPE_OTHER = "OTHER";


    //-------------------------------
    // CONFIGURAZIONE UI
    //-------------------------------
    public static final String FILTER_DATE_FORMATTER = "MMMM yyyy";
    /**
     * FILTER_DATE_FORMATTER above is a display pattern with the full month name then a four-digit
     * year, so a March 2019 date becomes "March 2019" in English and the month name depends on the
     * locale; such text does not sort by time. This pattern gives "201903" instead. Because the
     * year comes first and the month is zero-padded, string order matches date order: "201812" <
     * "201903".
     */
    public static final String FILTER_DATE_FORMATTER_ORDERED = "yyyyMM";


    //-------------------------------
    // Strings comuni
    //-------------------------------
    public static final String STATUS_ENABLED = "ENABLED";
    /**
     * Only two status labels exist here; a status string spelled or cased differently matches
     * neither constant.
     */
    public static final String STATUS_DISABLED = "DISABLED";
}
